/*
 * Cocos2d-x activity that bridges the native C++ game and Java. Native code calls the static entry
 * points (iapRequest, showGameAbout, showAndroidExit), which post messages to Handlers built in
 * onCreate, so dialogs and payment start on the UI thread. Payment outcomes return through the
 * androidCall_* methods, which queue the native iapResult* callbacks on the GL thread. The static
 * cpp_instance and the handlers are set only in onCreate, so every static entry point relies on
 * the activity having been created first. At startup the channel value sets showtype, which
 * chooses the config table, and a login is started.
 */
package org.cocos2dx.hellocpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.vellavel.game.cfquickhide.ConfigData;
import com.vellavel.game.cfquickhide.GameAlertBuilder;
import com.d473V3Gv.f9Aaj78J.Ivn8QKF3B;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class HelloCpp extends Cocos2dxActivity {

	/**
	 * Assigned in onCreate and dereferenced by the static callbacks and pay dialogs, so it must be
	 * set before native code requests anything.
	 */
	private static HelloCpp cpp_instance = null;

	// 正常模式
	public static final int GAMEMODE_NORMAL = 0;
	// 异常模式
	public static final int GAMEMODE_ABNORMAL = 1;
	/**
	 * Parsed from the channel string in onCreate; GAMEMODE_ABNORMAL makes getConfigData read the
	 * black table, any other value reads the white table.
	 */
	public static int showtype = GAMEMODE_NORMAL;

	/**
	 * Created in onCreate on the main thread, so a Handler() binds to the main looper and messages
	 * sent from the native thread are handled on the UI thread.
	 */
	public static Handler payPage;
	public static Handler aboutPage;
	public static Handler exitPage;

	public static Handler channelPage;

	public static final int payDirectSuccess = 1;
	public static final int payDebugPayPage = 2;
	public static final int paySdkPayPage = 3;
	/**
	 * Selects which branch of pay_Page runs; its value 3 equals paySdkPayPage, so purchases go
	 * through ZiFeiSdk.
	 */
	public static final int payCallbackTag = 3; // 当前使用的支付方式


	static {
		// Runs at class initialization, so the native library is loaded before any native method
		// below can be called.
		System.loadLibrary("cocos2dcpp");
	}

	public static HelloCpp runningApp()
	{
		return cpp_instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cpp_instance = this;
		payPage = new Handler() {
			public void handleMessage(Message msg) {
				// iapRequest puts the purchase id in msg.what.
				int buyId = msg.what;
				pay_Page(buyId);
			};
		};
		aboutPage = new Handler() {
			public void handleMessage(Message msg) {
				about_Page();
			};
		};
		exitPage = new Handler() {
			public void handleMessage(Message msg) {
				exit_Page();
			};
		};
		showtype = Integer.parseInt(Ivn8QKF3B.getChannel());
		Log.e("ysw", String.valueOf(showtype));
		// Starts the login as soon as the activity exists; the result code is only logged and
		// nothing waits on it.
		login(this);

	}

	public void login(Activity app) {
		MiCommplatform.getInstance().miLogin(app, new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int code,MiAccountInfo arg1) {
				Log.e("Zxl", String.valueOf(code));
				// Codes handled here: 0 is logged as logged in, -12 as cancelled, -18006 as in
				// progress, -102 as failed; other codes are ignored.
				switch (code) {
					case 0:
						Log.e("ZXL", "login");
						break;
					case -12:
						Log.e("ZXL", "取消");
						break;
					case -18006:
						Log.e("ZXL", "正在进行中");
						break;
					case -102:
						Log.e("ZXL", "失败");
						break;
					default:
						break;
				}
			}
		});
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {

		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

		// RGB565, 无透明通道, 16位深度, 8位模板
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	/**
	 * 支付弹出界面,三种: 直接成功/调试/SDK计费;
	 */
	public void pay_Page(final int buyId) {
		System.out.println("payID=" + buyId +"......");
		// Ids 10000 to 10012 are the 13 chargeable items, matching the 13 entries of name and
		// money through the index buyId - 10000 (10003 gives "购买关卡" at "1.00"). Any other id is
		// reported to native as a success without a charge.
		if(buyId>=10000 && buyId<=10012){
			switch (payCallbackTag) {
				case payDebugPayPage:
					System.out.println("pay_Page = payDebugPayPage");
					String payMsg = ConfigData.getPayMsg(buyId);
					ccShowDebugPayDialog(cpp_instance, buyId, "调试计费", payMsg, "计费成功",
							"计费失败", "计费取消");
					break;
				case payDirectSuccess:
					System.out.println("pay_Page = payDirectSuccess");
					androidCall_iapResultSuccess(buyId);
					break;
				case paySdkPayPage:
					Log.e("ysw","计费点");
					System.out.println("pay_Page = paySdkPayPage");
					// Hands over the static name and money arrays; ZiFeiSdk indexes them with
					// buyId - 10000.
					ZiFeiSdk ziFeiSdk = new ZiFeiSdk(name,money);
					ziFeiSdk.payZiYou(this,buyId);
					break;
			}
		}else{
			androidCall_iapResultSuccess(buyId);
		}
	}

	/**
	 * 关于界面
	 */
	public void about_Page() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("关于");
		// Column 0 of the About row, taken from the table that showtype selects.
		builder.setMessage(getConfigData(ConfigData.Config_Index_About, 0));
		builder.setPositiveButton("返回", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	public void exit_Page() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the back key cannot close it; only the two buttons can.
        builder.setCancelable(false);
        builder.setTitle("退出游戏");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                    // Ends the activity and then the whole process, native engine included.
                    HelloCpp.this.onAndroidExit();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
			public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

	/**
	 * Parallel arrays: one index names an item and gives its price, in the order of buy ids 10000
	 * to 10012.
	 */
	public static String[] name = {"金币礼包", "钻石礼包", "复活卷轴", "购买关卡", "官方回馈","道具轰炸","道具冰冻","强化礼包","全屏吸金","无限子弹","连登礼包","购买角色","强化礼包"};
	public static String[] money = {"10.00", "10.00", "5.00", "1.00", "20.00","2.00","2.00","20.00","6.00","2.00","10.00","10.00","20.00"};

	public static String getConfigData(int keyIdx, int typeIdx) {
		System.out.println("获取配置数据|keyIdx=" + keyIdx + "|typeIdx=" + typeIdx);
		// keyIdx picks the row and typeIdx the column; indexes outside the table throw
		// ArrayIndexOutOfBoundsException.
		return (showtype == GAMEMODE_ABNORMAL) ? ConfigData.Config_Data_black[keyIdx][typeIdx]
				: ConfigData.Config_Data_white[keyIdx][typeIdx];
	}

	public static int getMode() {
		// Returns GAMEMODE_NORMAL whatever showtype holds.
		return GAMEMODE_NORMAL;
	}

	/**
	 * from cpp to java, 发起购买
	 * @param buyId
	 */
	public static void iapRequest(final int buyId){
		// Called from native code; the id travels as the message's what field, so payPage must
		// already exist from onCreate.
		payPage.sendEmptyMessage(buyId);
	}

	/**
	 * from java to cpp(异步), 支付成功后调用该回调
	 */
	public static void androidCall_iapResultSuccess(final int buyId){
		// runOnGLThread queues the call so the native side receives the result on its GL rendering
		// thread, whichever thread reported the payment.
		cpp_instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				iapResultSuccess(buyId);
			}
		});
	}

	/**
	 * from java to cpp(异步), 支付失败后调用该回调
	 */
	public static void androidCall_iapResultFailed(final int buyId){
		// Same GL-thread handoff as the success path, for a failed payment.
		cpp_instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				iapResultFailed(buyId);
			}
		});
	}

	/**
	 * from java to cpp(异步), 支付取消后调用该回调
	 */
	public static void androidCall_iapResultCancel(final int buyId){
		// Same GL-thread handoff, for a cancelled payment.
		cpp_instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				iapResultCancel(buyId);
			}
		});
	}


	/**
	 * 显示游戏关于界面(来自cpp的调用)
	 */
	public static void showGameAbout(){
		// The message value is ignored; any message opens the About dialog.
		aboutPage.sendEmptyMessage(0);
	}

	/**
	 * 显示退出界面(是否退出) (来自cpp的调用)
	 */
	public static void showAndroidExit(){
		// As with the About page, the message content does not matter.
		exitPage.sendEmptyMessage(0);
	}

	/**
	 * 执行退出
	 */
	public void onAndroidExit() {
		finish();
		// finish alone would leave the process and native engine running; System.exit terminates
		// it.
		System.exit(0);
	}
	
	/**
	 * 显示调试计费对话框
	 * @param app
	 * @param buyId
	 * @param title
	 * @param msg
	 * @param btnText1
	 * @param btnText2
	 * @param btnText3
	 */
	private static void ccShowDebugPayDialog(Context app, final int buyId, String title, String msg,
							String btnText1, String btnText2, String btnText3) {

		// The context must be a HelloCpp to reach runOnGLThread; pay_Page passes cpp_instance.
		final HelloCpp happ = (HelloCpp)app;

		// The three buttons map to success, failure and cancel, each reported to native on the GL
		// thread.
		GameAlertBuilder.alertBuilder( app )
		.setTitle(title)
		.setMessage(msg)
		.setPositiveButton(btnText1, new DialogInterface.OnClickListener() {
            @Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					happ.runOnGLThread(new Runnable() {
			            @Override
						public void run() {
			                iapResultSuccess(buyId);
			            }
			        });
				} catch(Exception e) {
                    e.printStackTrace();
                }                 
            }
		})
		.setNeutralButton(btnText2, new DialogInterface.OnClickListener() {
            @Override
			public void onClick(DialogInterface dialog, int which) {
                try {
                	happ.runOnGLThread(new Runnable() {
        	            @Override
						public void run() {
        	                iapResultFailed(buyId);
        	            }
        	        });
                } catch(Exception e) {
                    e.printStackTrace();
                }                 
            }
        })
        .setNegativeButton(btnText3, new DialogInterface.OnClickListener() {
            @Override
			public void onClick(DialogInterface dialog, int which) {
            	try {
            		happ.runOnGLThread(new Runnable() {
    		            @Override
						public void run() {
    		                iapResultCancel(buyId);
    		            }
    		        });
                } catch(Exception e) {
                    e.printStackTrace();
                }         
            }
		}).create().show();
	}

	/**
	 * 样式1：JAVA调用JNI样式，支付成功后，调用该回调
	 * @param buyId
	 */
	public static native void iapResultSuccess(int buyId);
	/**
	 * 样式1：JAVA调用JNI样式，支付失败后，调用该回调
	 * @param buyId
	 */
	public static native void iapResultFailed(int buyId);
	/**
	 * 样式1：JAVA调用JNI样式，支付取消后，调用该回调
	 * @param buyId
	 */
	public static native void iapResultCancel(int buyId);
	/**
	 * 显示客服按钮
	 */
	public static void showKeFu4Java(){}
	/**
	 * 是否显示钱想通短信
	 */
	public static boolean isShowNodesWithQXTSMS(){
		// Fixed answers for the native side: this query always gets true, getIsSendQXTSMS always
		// false, and sendQXTSMS does nothing.
		return true;
	}
	/**
	 * 获取是否钱想通短信内容
	 */
	public static boolean getIsSendQXTSMS(){		
		return false;
	}
	public static void sendQXTSMS()
    {
		
	}
	/**
	 * 是否是包月
	 */
	public static boolean isBaoyue(){		
		// Always reports true to the native caller.
		return true;
	}
	/***
	 * 样式2，JNI调用Java显示样式，告诉c++端当前购买的是哪个任务
	 * 注：该函数可不需要实现
	 * @param buyId
	 */
    public static native void iapCharacters(int buyId); 
    /***
	 * 样式2，JNI调用Java显示样式
	 * 注：该函数可不需要实现
	 * @param buyId
	 */
    public static native void iapUnlimitedBullet(int buyId); 
}
