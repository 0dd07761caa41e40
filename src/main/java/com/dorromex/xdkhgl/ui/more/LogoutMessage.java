/*
 * Holds a single public integer type, set through its constructor.
 */
package com.dorromex.xdkhgl.ui.more;

public class LogoutMessage {
    public int type = 0;

    public LogoutMessage(int type) {
        this.type = type;
    }
}
