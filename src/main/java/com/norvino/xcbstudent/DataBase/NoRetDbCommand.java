/*
 * Base for database commands that yield no value, fixing DbCommand's result type to Void.
 */
package com.norvino.xcbstudent.DataBase;

/**
 * 数据操作命令的基类--无返回值的情况
 */
public abstract class NoRetDbCommand extends DbCommand<Void> {
	/**
	 * 构造函数
	 */
	public NoRetDbCommand(){
		super();
	}
}
