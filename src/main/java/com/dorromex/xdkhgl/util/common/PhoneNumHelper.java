package com.dorromex.xdkhgl.util.common;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

public class PhoneNumHelper {

    /** Text of a picked file (UTF-8, else GBK) for the caller to scan for numbers; null on failure. Worker thread. */
    public static String getNum(Context context, String filePath) {
        File file = new File(filePath);
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] bytes = new byte[(int) file.length()];
            in.readFully(bytes);
            try {
                return Charset.forName("UTF-8").newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
            } catch (CharacterCodingException e) {
                return new String(bytes, "GBK");
            }
        } catch (Exception e) {
            return null;
        }
    }
}
