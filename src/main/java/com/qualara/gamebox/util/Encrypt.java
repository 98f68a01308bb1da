package com.qualara.gamebox.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The protocol encoding of GetDataImpl's requests and answers (which are gzip-compressed around it)
 * and of the keys and values SaveUserInfoManager stores: the UTF-8 bytes of the text in Base64
 * (standard alphabet, with padding, no line breaks). The same text always encodes the same way.
 */
public class Encrypt {

    public static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String text) {
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }
}
