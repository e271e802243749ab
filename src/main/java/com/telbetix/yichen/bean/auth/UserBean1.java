package com.telbetix.yichen.bean.auth;

import lombok.Getter;

/**
 * Reply of the password reset: only the user's id.
 */
@Getter
public class UserBean1 {
    private Long id;
}
