package com.ixraren.common.data;

/********************************************************************************
 * @ClassName: Http事件处理类
 * @Description: 使用该类需要实现成功，失败事件。
 * */
public abstract class HttpEventHandler<T> {

	/* 成功事件 **/
	public abstract void HttpSucessHandler(T result);

	/* 失败事件 **/
	public abstract void HttpFailHandler();

}
