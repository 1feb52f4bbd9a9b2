/*
 * Registration result pairing the user with a reward string.
 */
package com.vallenix.news.bean;

import com.example.ace.common.bean.User;

public class RegisterBean {
    public User user;
    public String reward;
}
