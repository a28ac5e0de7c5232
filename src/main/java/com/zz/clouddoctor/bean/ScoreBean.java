/*
 * A Gson target for the balance; because score is an int, a missing field reads as 0 rather than
 * null.
 */
package com.zz.clouddoctor.bean;

/**
 * The user's points balance (queryScoreInfo).
 */
public class ScoreBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int score;

        public int getScore() {
            return score;
        }
    }
}
