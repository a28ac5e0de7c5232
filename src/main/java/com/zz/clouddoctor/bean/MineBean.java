/*
 * A Gson target for the signed-in user's profile under result. Every field is a string except
 * userType, which is an int code. Unlike the choice lists in UserLevelBean, department and duty
 * arrive only as labels; only the user type also has its code. Fields missing from the JSON stay
 * null, or 0 for userType.
 */
package com.zz.clouddoctor.bean;

/**
 * The signed-in user's profile (queryUserInfo); the account tab keeps its JSON as "useInfor".
 */
public class MineBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String avatar;
        private String nickName;
        private String userName;
        private String phoneNo;
        /**
         * The numeric user type; userTypeMsg holds its label.
         */
        private int userType;
        private String userTypeMsg;
        private String userDepartmentMsg;
        private String userDutyMsg;
        /**
         * The address comes in parts: province, city and district, plus userAddress.
         */
        private String province;
        private String city;
        private String district;
        private String userAddress;
        private String hospital;
        private String email;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public int getUserType() {
            return userType;
        }

        public String getUserTypeMsg() {
            return userTypeMsg;
        }

        public String getUserDepartmentMsg() {
            return userDepartmentMsg;
        }

        public String getUserDutyMsg() {
            return userDutyMsg;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public String getHospital() {
            return hospital;
        }

        public String getEmail() {
            return email;
        }
    }
}
