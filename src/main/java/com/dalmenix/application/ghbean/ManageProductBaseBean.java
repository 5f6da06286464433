package com.dalmenix.application.ghbean;

import java.io.Serializable;

/**
 * 管理页产品项基类
 */

public interface ManageProductBaseBean extends Serializable {
}
