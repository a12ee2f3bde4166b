/*
 * An Android test case whose single login test only calls an empty setup method.
 */
package com.torsarex.app.test;

import android.test.AndroidTestCase;

/**
 * 测试用例
 */
public class UnitTest extends AndroidTestCase {
	public static final String TAG = UnitTest.class.getSimpleName();

	public static boolean USE_TEST = true;

	public void init() {

	}

	public void testLogin() {
		init();
	}

}
