/*
 * One no-argument action, run by ResumeabelThread each time its interval elapses.
 */
package com.fenrovan.utils;

public interface ICallBack {
	void Run();
}
