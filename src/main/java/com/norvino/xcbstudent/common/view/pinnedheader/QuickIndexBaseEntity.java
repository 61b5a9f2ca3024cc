package com.norvino.xcbstudent.common.view.pinnedheader;

/**
 * An entry of an indexed (A-Z) list: the name shown and indexed.
 */
public interface QuickIndexBaseEntity {

	String getBaseName();
}
