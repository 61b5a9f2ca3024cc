/*
 * Declares one method for anything that supplies a list of data items.
 */
package com.norvino.xcbstudent.DataBase;

import java.util.List;

public interface AbstractProvider {

    /**
     * 获取数据集
     */
    public List<?> getList();
}
