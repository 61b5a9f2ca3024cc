/*
 * Stand-in for com.igexin.sdk.message.GTCmdMessage of the Getui push SDK (not served by any
 * registry). The result of a command (tag, alias...) sent to the push service; the action says
 * which command.
 */
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
