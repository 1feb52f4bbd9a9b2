/*
 * Signs a task id for reward requests.
 */
package com.vallenix.news.reward;

import com.example.ace.common.bean.User;
import com.example.ace.common.util.StringUtils;

import java.security.MessageDigest;

/**
 * 生成请求激活码
 */

public class PasscodeUtil {

    /**
     * MD5 of user id, task id and a fixed suffix, encoded as hex; returns null if hashing throws,
     * and getBytes uses the platform default charset.
     */
    public static String computeSignature(String task_id) {
        String s = User.getUserId() + task_id + "YOUR_PASSCODE_SALT";
        String ret = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(s.getBytes());
            byte[] bt = md5.digest();
            ret = StringUtils.toHexString(bt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

}
