/*
 * Runs network requests on one shared background thread. startRequestData packs the URL,
 * parameters, callback and request type into a Message, and WorkHandler unpacks it on that thread
 * and calls JyNetUtil.postRequest. A non-null context shows a loading dialog before queueing, and
 * the message then marks that dialog for dismissal once the request call returns.
 */
package com.oblelio.fusionsdk.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.oblelio.fusionsdk.inf.JyRequestCallback;
import com.oblelio.fusionsdk.util.DialogUtil;

/**
 * @Description: 在这个类中，主要用于根据每一个网络请求产生一个消息，放到handlerThread中执行操作。
 */
public class JyWorkHandlerThread extends HandlerThread{
	
	
	private WorkHandler mLwWorkHandler;
	private JyWorkHandlerThread(String name){
		super(name);
	}
	
	private static JyWorkHandlerThread mLwWorkHandlerThread;
	
	/**
	 * Creates and starts the thread on first use, then builds the handler on its looper; after
	 * destroyObj quits it, the next call makes a fresh thread.
	 */
	public static synchronized JyWorkHandlerThread getInstance(){
		
	    if(mLwWorkHandlerThread==null){
	    	mLwWorkHandlerThread=new JyWorkHandlerThread("work");
	    	mLwWorkHandlerThread.start();
	    	mLwWorkHandlerThread.mLwWorkHandler=new WorkHandler(mLwWorkHandlerThread.getLooper());
		}
	    return mLwWorkHandlerThread;
	}
	
	public static void destroyObj(){
		if(mLwWorkHandlerThread!=null){
			mLwWorkHandlerThread.quit();
		}
		mLwWorkHandlerThread=null;
	}
	private static final int jy_lw_dismiss_load_dialog=1;
	private final int jy_lw_no_dismiss_load_dialog=-1;
	public static class WorkHandler extends Handler{
		public WorkHandler(Looper handlerLooper) {
	        super(handlerLooper);
	    }
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle bundle=msg.getData();
			// These bundle keys must match those written in startRequestData, or url and params
			// read as null.
			String params=bundle.getString("parames");
			String url=bundle.getString("url_key");
			JyNetUtil.postRequest(url, (JyRequestCallback)msg.obj, msg.what,params);
			
			// Only requests queued with a context carry 1 here, so only they dismiss the dialog.
			if(msg.arg2==jy_lw_dismiss_load_dialog){
				DialogUtil.getInstance().dismissLoadingDialog();
			}
		}
	}
	
	private  WorkHandler getWorkHandler(Context context){
		if(mLwWorkHandler==null){
			mLwWorkHandler=new WorkHandler(getInstance().getLooper());
		}
		if(context!=null){
			DialogUtil.getInstance().showLoadingDialog(context, "");
		}
		return mLwWorkHandler;
	}
	/**
	 * 
	 * @param context 不为空时显示加载框
	 * @param url 请求的url地址
	 * @param params 请求的参数
	 * @param callback 请求的回调
	 * @param flag 请求类型
	 */
	public void startRequestData(Context context,String url,String params,JyRequestCallback callback,int flag){
		WorkHandler workHandler=getWorkHandler(context);
		Message msg = Message.obtain();
		Bundle b=new Bundle();
		b.putString("parames", params);
		b.putString("url_key",url);
		msg.setData(b);
		// The request type travels in what and the callback in obj, both handed straight to
		// postRequest.
		msg.what=flag;
		msg.obj=callback;
		if(context!=null){
			msg.arg2=jy_lw_dismiss_load_dialog;
		}else{
			msg.arg2=jy_lw_no_dismiss_load_dialog;
		}
		workHandler.sendMessage(msg);
	}
}
