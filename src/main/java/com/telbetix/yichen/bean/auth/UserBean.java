package com.telbetix.yichen.bean.auth;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The logged-in user, kept by SPManager through Java serialization.
 */
@Getter
public class UserBean implements Serializable {
    private Long uid;
    private String token;
    @Setter
    private String phone;
    @Setter
    private String email;
    private String nickname;
    private String realname;
    private String headerImg;
    @Setter
    private String businessName;
    private String job;
    private String jobName;
    private int sex;
    private String birthday;

    /**
     * A null headerImg keeps the stored one: the account update omits a null field, so the server
     * keeps its image too.
     */
    public void setUserInfo(String headerImg, String realname, int sex, String job, String jobName, String birthday) {
        if (headerImg != null) {
            this.headerImg = headerImg;
        }
        this.realname = realname;
        this.sex = sex;
        this.job = job;
        this.jobName = jobName;
        this.birthday = birthday;
    }
}
