/*
 * Serializable trio of flags for authorization and account opening state.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class FundOpenAccountBean implements Serializable {
    public boolean need_authorize;//是否需要授权
    public boolean is_open_account;//是否在恒天开过户
    public boolean is_can_open_account;//是否可以在恒天开户
}
