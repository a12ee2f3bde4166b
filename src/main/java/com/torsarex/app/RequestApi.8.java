package com.torsarex.app;
import android.util.Log;

import com.google.gson.Gson;
import com.torsarex.app.net.HttpComponent;
import com.torsarex.app.net.HttpResponseHandler;
import com.torsarex.app.net.RequestEntityBuilder;
import com.torsarex.app.net.data.ResultParser;
import com.torsarex.app.ui.EWMBJModel;
import com.torsarex.app.ui.xmodel.HzyfModel;
import com.torsarex.app.ui.xmodel.NOrderModel;
import com.torsarex.app.ui.xmodel.PriceModel;
import com.torsarex.app.ui.xmodel.QrddInfo;
import com.torsarex.app.ui.xmodel.SubInfo;
import com.torsarex.app.ui.xmodel.XqdzModel;
import java.util.HashMap;
import java.util.List;

// Static helpers that build a request, post it over HTTP, and hand the parsed result or the
// failure back to a caller-supplied callback.
public class RequestApi {

    private static String strErrorMsg;
    private static Gson gson = new Gson();

    public interface ResponseMoldel<T> {
        /**
         * token失效
         */
        void onTokenFail();

        /**
         * 成功
         *
         * @param data
         */
        void onSuccess(T data);

        /**
         * 失败
         *
         * @param msg
         */
        void onFailure(int statusCode, String msg);
    }


    /**
     * 获取价格
     */
    public static void genPrice(String hzType,String ifType, HashMap<String, String> hashMap, final ResponseMoldel<PriceModel> responseModel) {
        String entity = RequestEntityBuilder.gePrice(hzType,ifType, hashMap);
        Log.e("获取盒子价格", "获取盒子价格http://api.example/depositSubscibe!request.action" + entity);
        HttpComponent.post("http://api.example/depositSubscibe!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(final String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("获取盒子价格 ", "获取盒子价格" + response.toString());
                        PriceModel model = gson.fromJson(result, PriceModel.class);
                        responseModel.onSuccess(model);
                    }

                    @Override
                    public void onFail(int statusCode, String msg) {

                        responseModel.onFailure(statusCode, msg);
                        try {
                            Log.e("获取盒子价格 ", statusCode+"获取盒子价格" + msg.toString());
                        }catch (Exception e){
                            Log.e("测试失败","测试失败"+e);
                        }

                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("获取盒子价格 ", "获取盒子价格");

                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                Log.e("获取获取盒子价格 ", "onFailure获取获取盒子价格失败数据" + statusCode);
                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });
    }

    /**
     * 提交订单
     */
    public static void genNorder(String type, String id,String ifType,  HashMap<String, String> hashMap, final ResponseMoldel<NOrderModel> responseModel) {
        String entity = RequestEntityBuilder.geNorder(type, id,ifType, hashMap);
        Log.e("获取盒子价格", "获取盒子价格http://api.example/userOrder!request.action" + entity);
        HttpComponent.post("http://api.example/userOrder!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(final String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("获取盒子价格 ", "获取盒子价格" + response.toString());
                        NOrderModel model = gson.fromJson(result, NOrderModel.class);
                        responseModel.onSuccess(model);
                    }

                    @Override
                    public void onFail(int statusCode, String msg) {
                        responseModel.onFailure(statusCode, msg);
                        Log.e("获取盒子价格 ", statusCode + "获取盒子价格" + msg.toString());
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("获取盒子价格 ", "获取盒子价格");
                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                Log.e("获取获取盒子价格 ", "onFailure获取获取盒子价格失败数据" + statusCode);
                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });
    }

    /**
     * 获取订阅盒子次数
     */
    public static void genSub(String type, final ResponseMoldel<SubInfo> responseModel) {
        String entity = RequestEntityBuilder.geSub(type);
        Log.e("获取订阅盒子次数", "获取订阅盒子次数http://api.example/depositSubscibe!request.action" + entity);
        HttpComponent.post("http://api.example/depositSubscibe!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(final String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("获取订阅盒子次数 ", "获取订阅盒子次数" + response.toString());
                        SubInfo model = gson.fromJson(result, SubInfo.class);
                        responseModel.onSuccess(model);
                    }

                    @Override
                    public void onFail(int statusCode, String msg) {
                        responseModel.onFailure(statusCode, msg);
                        Log.e("获取订阅盒子次数 ", statusCode + "获取订阅盒子次数" + msg.toString());
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("获取订阅盒子次数 ", "获取订阅盒子次数");

                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                Log.e("获取订阅盒子次数 ", "onFailure获取订阅盒子次数失败数据" + statusCode);
                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });
    }

    /**
     * 新增 一次盒子
     */
    public static void genXjhz(String userDeposit, String addressId, final ResponseMoldel<Object> responseModel) {
        String entity = RequestEntityBuilder.geXjhz(userDeposit, addressId);
        Log.e("获取订阅盒子次数", "获取订阅盒子次数http://api.example/deposit!request.action" + entity);
        HttpComponent.post("http://api.example/deposit!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(final String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("新增 一次盒子 ", "新增 一次盒子" + response.toString());
                        responseModel.onSuccess(true);
                    }

                    @Override
                    public void onFail(int statusCode, String msg) {
                        responseModel.onFailure(statusCode, msg);
                        Log.e("获取订阅盒子次数 ", statusCode + "新增 一次盒子" + msg.toString());
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("获取订阅盒子次数 ", "新增 一次盒子");

                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                Log.e("获取订阅盒子次数 ", "onFailure新增一次盒子失败数据" + statusCode);
                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });
    }

    /**
     * 查询列表数据
     */
    public static void genQureDd(String orderId, final ResponseMoldel<QrddInfo> responseModel) {
        String entity = RequestEntityBuilder.geQureDd(orderId);
        Log.e("获取盒子查询订单", "获取盒子查询订单http://api.example/userOrder!request.action" + entity);
        HttpComponent.post("http://api.example/userOrder!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(final String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("getOrderByDepositId ", "getOrderByDepositId" + response.toString());
                        QrddInfo model = gson.fromJson(result, QrddInfo.class);
                        responseModel.onSuccess(model);
                    }

                    @Override
                    public void onFail(int statusCode, String msg) {
                        responseModel.onFailure(statusCode, msg);
                        Log.e("获取盒子价格 ", statusCode + "获取盒子价格" + msg.toString());
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("获取盒子价格 ", "获取盒子价格");
                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                Log.e("获取获取盒子价格 ", "onFailure获取获取盒子价格失败数据" + statusCode);
                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });
    }

    /**
     * 获取盒子的衣服
     */
    public static void genQureHzyf(String orderId, final ResponseMoldel<HzyfModel> responseModel) {
        String entity = RequestEntityBuilder.geQureHzyf(orderId);
        Log.e("获取盒子里的衣服", "获取盒子里的衣服http://api.example/depositProducts!request.action" + entity);
        HttpComponent.post("http://api.example/depositProducts!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(final String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("获取盒子查询订单 ", "获取盒子查询订单" + response.toString());
                        HzyfModel model = gson.fromJson(result, HzyfModel.class);
                        responseModel.onSuccess(model);
                    }

                    @Override
                    public void onFail(int statusCode, String msg) {
                        responseModel.onFailure(statusCode, msg);
                        Log.e("获取盒子价格 ", statusCode + "获取盒子价格" + msg.toString());
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("获取盒子价格 ", "获取盒子价格");
                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                Log.e("获取获取盒子价格 ", "onFailure获取获取盒子价格失败数据" + statusCode);
                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });
    }

    /**
     * 获取换货的地址信息
     */
    public static void genJhhh(String type, String  orderId, String ifType, List<Integer> priceId, String stewardId, final ResponseMoldel<XqdzModel> responseModel) {
        String entity = RequestEntityBuilder.geJhhh(type,orderId, ifType, priceId,stewardId);
        Log.e("获取换货的类", "获取换货的类http://api.example/refundAddress!request.action" + entity);
        HttpComponent.post("http://api.example/refundAddress!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(final String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("获取换货的类 ", "获取获取换货的类" + response.toString());
                        XqdzModel model = gson.fromJson(result, XqdzModel.class);
                        responseModel.onSuccess(model);
                    }

                    @Override
                    public void onFail(int statusCode, String msg) {
                        responseModel.onFailure(statusCode, msg);
                        Log.e("获取盒子价格 ", statusCode + "获取盒子价格" + msg.toString());
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("获取盒子价格 ", "获取盒子价格");

                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                Log.e("获取获取盒子价格 ", "onFailure获取获取盒子价格失败数据" + statusCode);
                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });
    }

    //修改换货或者退货的评价
    public static void genJhtxq(String ifType, String stewardScore, List<String> orderId, List<String> productId, List<String> account, final ResponseMoldel<Object> responseModel) {
        String entity = RequestEntityBuilder.geJhtxq(ifType, stewardScore,orderId, productId, account);
        Log.e("获取寄回换货评价", "获取寄回换货评价http://api.example/refundAddress!request.action" + entity);
        HttpComponent.post("http://api.example/refundAddress!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(final String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("获取寄回换货评价 ", "获取寄回换货评价" + response.toString());
                        responseModel.onSuccess(true);
                    }

                    @Override
                    public void onFail(int statusCode, String msg) {
                        responseModel.onFailure(statusCode, msg);
                        Log.e("获取寄回换货评价 ", statusCode + "获取寄回换货评价" + msg.toString());
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("获取盒子价格 ", "获取盒子价格");
                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                Log.e("获取寄回换货评价 ", "onFailure获取寄回换货评价失败数据" + statusCode);
                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });
    }

    /**
     * 网络二维码背景
     */
    public static void genEWMBJ(final ResponseMoldel<EWMBJModel> responseModel) {
        String entity = RequestEntityBuilder.geEwmbj();
        Log.e("网络二维码背景", "网络二维码背景http://api.example/stewardAdvert!request.action" + entity);
        HttpComponent.post("http://api.example/stewardAdvert!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(final String response) {
                Log.e("success", "success");
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("获取押金成功", "网络二维码背景" + response.toString());
                        Log.e("网络二维码背景", "网络二维码背景" + result);
                        try {
                            EWMBJModel model = gson.fromJson(result, EWMBJModel.class);
                            responseModel.onSuccess(model);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int statusCode, String error_msg) {
                        Log.e("押金获取失败", "押金 获取失败" + error_msg);
                        responseModel.onFailure(statusCode, error_msg);
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {

                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });
    }
}
