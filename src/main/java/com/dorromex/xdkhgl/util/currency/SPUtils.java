package com.dorromex.xdkhgl.util.currency;

/** Only named by CustomerFilter's import; nothing calls it any more. */
public class SPUtils {
}
