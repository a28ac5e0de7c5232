/*
 * A Gson target for the profile choices under result: three independent lists for user types,
 * departments and duties, each entry pairing a code with a display label. The adapters show only
 * the labels. User type codes are ints, while department and duty codes are strings.
 */
package com.zz.clouddoctor.bean;

import java.util.List;

/**
 * The choices a user profile offers (queryUserSelects): user types, departments and duties, each a code and
 * its label.
 */
public class UserLevelBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<UserTypesBean> userTypes;
        private List<UserDepartmentsBean> userDepartments;
        private List<UserDutysBean> userDutys;

        public List<UserTypesBean> getUserTypes() {
            return userTypes;
        }

        public List<UserDepartmentsBean> getUserDepartments() {
            return userDepartments;
        }

        public List<UserDutysBean> getUserDutys() {
            return userDutys;
        }

        public static class UserTypesBean {
            /**
             * The numeric code, the same kind of value as MineBean's userType.
             */
            private int userType;
            private String userTypeMsg;

            public int getUserType() {
                return userType;
            }

            public String getUserTypeMsg() {
                return userTypeMsg;
            }
        }

        public static class UserDepartmentsBean {
            /**
             * The department's code as a string; userDepartmentMsg is what KeShiAdapter shows.
             */
            private String userDepartment;
            private String userDepartmentMsg;

            public String getUserDepartment() {
                return userDepartment;
            }

            public String getUserDepartmentMsg() {
                return userDepartmentMsg;
            }
        }

        public static class UserDutysBean {
            /**
             * The duty's code as a string; userDutyMsg is what zhiwuAdapter shows.
             */
            private String userDuty;
            private String userDutyMsg;

            public String getUserDuty() {
                return userDuty;
            }

            public String getUserDutyMsg() {
                return userDutyMsg;
            }
        }
    }
}
