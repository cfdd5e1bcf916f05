/*
 * Turns a string into its MD5 digest written as a 32-character lowercase hexadecimal string.
 */
package cn.vellanex.travel.utils_fei.common;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 描述:    MD5加密工具类
 */

public class Md5Util {
    /**
     * 对字符串MD5加密（不可逆加密）
     *
     * @param password 要加密的字符串
     * @return 加密后的结果
     */
    public static String md5(String password) {
        try {
            // 得到一个信息摘要器
            MessageDigest digest = MessageDigest.getInstance("md5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            byte[] result = digest.digest(password.getBytes());
            // Signum 1 makes the 16 digest bytes read as a non-negative number, so toString never
            // adds a minus sign.
            BigInteger number = new BigInteger(1, result);

            // toString(16) drops leading zero digits. A digest whose first byte is 0x0a gives only
            // 31 characters here.
            String str = number.toString(16);
            // 把str变成一个32位的16进制哈希值，不足32位前面补0
            while (str.length() < 32) {
                // Each pass adds one leading zero until the result reaches 32 characters, so 31
                // characters become 32 after one pass.
                str = "0" + str;
            }

            return str;
        } catch (NoSuchAlgorithmException e) {
            // MD5 ships with standard Java and Android providers, so this branch is not expected
            // to run in practice.
            throw new RuntimeException("没有md5这个算法！");
        }
    }
}
