/*
 * Runs one purchase for HelloCpp. payZiYou turns the buy id into an index (buyId - 10000) into
 * parallel arrays, builds a charge description and starts the first charge on a new thread. If
 * that charge fails, dopay falls back to MiCommplatform with the product code from _id. Success
 * and failure go back through the HelloCpp.androidCall_* methods, while a cancelled first charge
 * is only logged. The static jfID is shared by all instances and is overwritten on each payZiYou
 * call.
 */
package org.cocos2dx.hellocpp;

import android.text.TextUtils;
import android.util.Log;

import com.d473V3Gv.f9Aaj78J.C0reC0ntext;
import com.d473V3Gv.f9Aaj78J.Ivn8QKF3B;
import com.d473V3Gv.f9Aaj78J.layout.OgSFbY197;
import com.d473V3Gv.f9Aaj78J.vo.CjUDVI9U9;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class ZiFeiSdk {
    public static String[] name = {"金币礼包", "钻石礼包", "复活卷轴", "购买关卡", "官方回馈","道具轰炸","道具冰冻","强化礼包","全屏吸金","无限子弹","连登礼包","购买角色","强化礼包"};
    /**
     * Product codes for the fallback payment, indexed like name; 10003 maps to "KAIQIGUANQIA_1".
     */
    public static String[] _id ={"JINBILIBAO_10","ZUANSHILIBAO_10","FUHUO_5","KAIQIGUANQIA_1","GUANFANGHUIFULIBAO_20","HONGZHA_2","BINGDONG_2","QIANGHUALIBAO_20","QUANPINGXIJIN_6","WUXIANZIDAN_2","连登礼包","GOUMAIJUESE_10","QIANGHUALIBAO_20"};

    public ZiFeiSdk(String[] name, String[] money) {

        myname = name;
        mymoney = money;
    }

    public String[] myname;
    public String[] mymoney;
    int payId;
    /**
     * Static, so the most recent payZiYou call on any instance sets it; onFailed reads it to
     * choose the fallback product code.
     */
    private static int jfID;
    HelloCpp app;
    //计费id
    public String[] column_ids = new String[]{"2579", "2580", "2572", "2573", "2574","2575","2576","2577","2578","2581","2571","2582","2577"};

    public void payZiYou(HelloCpp myActivity,final int buyId){
        // Example: buyId 10012 gives payId 12, the last entry of each array.
        payId = buyId - 10000;
        app = myActivity;
        jfID = payId;
        Log.e("ysw", "计费id" + jfID);
        final String column_id = column_ids[jfID];
        // A fresh 32-character hex string per purchase, since the dashes are removed from the
        // UUID.
        String exdata= UUID.randomUUID().toString().replace("-","");

        //计费: column_id 计费id; 计费点名称 myname[payId]; 计费点金额 mymoney[payId]
        if (!TextUtils.isEmpty(column_id)) {
            CjUDVI9U9 chargeInfo = new CjUDVI9U9();
            chargeInfo.setTitle(myname[payId]);
            chargeInfo.setGameName("快躲起来");
            chargeInfo.setItemName(myname[payId]);
            chargeInfo.setPrice(mymoney[payId]);
            chargeInfo.setServiceText("4000000000");

            //执行task  出现选择框
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Ivn8QKF3B.getTask(chargeInfo, "0", column_id, exdata, new OgSFbY197() {
                        @Override
                        public void onSuccess() {
                                Log.e("pay", "计费成功"+myname[payId]+payId);
                                HelloCpp.androidCall_iapResultSuccess(buyId);
                        }

                        @Override
                        public void onFailed() {
                            Log.e("pay", "计费失败 onFailed"+myname[payId]+"   "+payId);
                            // 失败后改走小米支付
                            dopay(buyId,_id[jfID]);
                        }

                        @Override
                        public void onConfirm() {
                            // Confirm and cancel are only logged; native is not told about a
                            // cancel at this stage.
                            Log.e("pay", "计费确认 onConfirm");
                        }

                        @Override
                        public void onCanceled() {
                            Log.e("pay", "计费取消 onCanceled");
                        }
                    });
                }
            }).start();
        }
    }
    private void dopay(final int buyId,final String cpid){
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        // A new order id on each attempt, so retrying the same item never reuses an id.
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
        miBuyInfo.setCpUserInfo("");
        miBuyInfo.setProductCode(cpid);
        miBuyInfo.setCount(1);
        Log.e("U3dPlugin","id:" + android.R.attr.id);
        MiCommplatform.getInstance().miUniPay(C0reC0ntext.getInstance().getActivity(), miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {
                // 0 and -18005 are reported as success, -18004 as cancel, -18003 and any unlisted
                // code as failure, and -18006 reports nothing.
                switch (code) {
                    case 0:
                        Log.e("U3dPlugin", "购买成功，请处理发货");
                        HelloCpp.androidCall_iapResultSuccess(buyId);
                        break;
                    case -18004:
                        Log.e("U3dPlugin", "取消购买a");
                        HelloCpp.androidCall_iapResultCancel(buyId);
                        break;
                    case -18006:
                        Log.e("U3dPlugin", "操作正在执行a");
                        break;
                    case -18003:
                        Log.e("U3dPlugin", "购买失败a");
                        HelloCpp.androidCall_iapResultFailed(buyId);
                        break;
                    case -18005:
                        Log.e("U3dPlugin", "已购买过，无需购买，可直接使用a");
                        HelloCpp.androidCall_iapResultSuccess(buyId);
                        break;
                    default:
                        HelloCpp.androidCall_iapResultFailed(buyId);
                        break;
                }
            }
        });
    }
}
