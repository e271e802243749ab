package com.telbetix.yichen.event;

/**
 * 登录成功事件
 */
public class LoginEvent {
}
