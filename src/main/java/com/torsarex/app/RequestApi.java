package com.torsarex.app;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.net.HttpComponent;
import com.torsarex.app.net.HttpResponseHandler;
import com.torsarex.app.net.RequestEntityBuilder;
import com.torsarex.app.net.data.ResultParser;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.EWMBJModel;
import com.torsarex.app.ui.xmodel.ClassfyInfo;
import com.torsarex.app.ui.xmodel.LBTModel;
import com.torsarex.app.ui.xmodel.ListInfo;
import com.torsarex.app.ui.xmodel.MainShowInfoModel;
import com.torsarex.app.ui.xmodel.SLModel;
import com.torsarex.app.ui.xmodel.SingModel;
import com.torsarex.app.ui.xmodel.SuitDetailInfo;
import com.torsarex.app.ui.xmodel.SuitListInfo;
import com.torsarex.app.ui.xmodel.ZTModel;

public class RequestApi {
    private static Context mContext;
    private static String strErrorMsg;
    private static Gson gson = new Gson();

    public static void init (Context context) {
        mContext = context;
        strErrorMsg = mContext.getString(R.string.net_error);
    }

    public interface ResponseMoldel<T>
    {
        void onSuccess(T model);
        void onFailure(int statusCode, String msg);
        void onTokenFail();
    }

    /** 上传用户头像 */
    public static void updateUserHead(String url, final ResponseMoldel<Object> responseModel) {
        HttpComponent.post("http://api.shop.example/user!request.action",
                RequestEntityBuilder.generateUpdateUserHead(url),
                new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String response) {
                            new ResultParser(response) {

                                @Override
                                public void onSuccess(String data) {
                                    responseModel.onSuccess(true);
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    responseModel.onFailure(code, msg);
                                }

                                @Override
                                public void onTokenFail() {
                                    responseModel.onTokenFail();
                                }
                            };
                    }
                    @Override
                    public void onFailure(int httpStatus) {
                        responseModel.onFailure(httpStatus, strErrorMsg);
                    }
                });
    }
public static void genSHEWMBJ(String cindex, final ResponseMoldel<EWMBJModel> responseModel) {
        String LINGQU = RequestEntityBuilder.geShewmbj(cindex);

    Log.e("网络二维码背景","网络二维码背景http://api.shop.example/stewardAdvert!request.action"+ LINGQU);
          HttpComponent.post("http://api.shop.example/stewardAdvert!request.action",
                LINGQU,
                new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.e("success","success");
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String data) {

                        Log.e("获取押金成功","网络二维码背景"+response.toString());
                        Log.e("网络二维码背景","网络二维码背景"+data);
                        try {
                            EWMBJModel model = gson.fromJson(data, EWMBJModel.class);

                            responseModel.onSuccess(model);
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFail(int code, String msg) {
                        Log.e("押金获取失败", "押金 获取失败" + msg);
                        responseModel.onFailure(code, msg);
                    }
                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                    }
                };
            }
            @Override
            public void onFailure(int httpStatus) {
                responseModel.onFailure(httpStatus, strErrorMsg);
            }
        });

    }
    public static void sapi(String push,int cindex, final ResponseMoldel<SuitListInfo> responseModel) {
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.getSuits());

            Log.e("测量","测量+++"+TestData.getSuits());
        } else {
            String ceshi = RequestEntityBuilder.getceshi(push,cindex);
            HttpComponent.post("http://api.shop.example/suit!request.action",
                    ceshi,
                    new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            new ResultParser(response) {
                                @Override
                                public void onSuccess(String data) {

                                    Log.e("测试","测试122+++"+response);
                                    Log.e("测试","11111数据"+response.toString());
                                    try {
                                        SuitListInfo map = new Gson().fromJson(data,new TypeToken<SuitListInfo>(){}.getType());
                                        Log.e("测试","11111数据之前"+map);
                                        Log.e("测试","11111数据之前"+map.toString());
                                        responseModel.onSuccess(map);
                                    }catch (Exception e){
                                        Log.e("测试错误","测试加减"+e);
                                    }
                                    Log.e("测试","测试122+++"+data);
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    responseModel.onFailure(code, msg);
                                    Log.e("测试","测试122+++"+code+ "SHIBAI YUANYIN "+msg);
                                }

                                @Override
                                public void onTokenFail() {
                                    responseModel.onTokenFail();
                                    Log.e("测试","测试122+");
                                }
                            };
                        }
                        @Override
                        public void onFailure(int httpStatus) {
                            responseModel.onFailure(httpStatus, strErrorMsg);
                            Log.e("测试","测试122+++SHIBAI-------- YUANYIN "+httpStatus+strErrorMsg);
                        }
                    });
        }
    }
    /** 获取分类  */
    public static void classfy(String push, final ResponseMoldel<ClassfyInfo> responseModel) {
        if (TestData.USE_TEST) {
            Log.e("测量","测量+++"+TestData.getSuits());
        } else {
            String geCLASSFY = RequestEntityBuilder.getclassfy(push);
            HttpComponent.post("http://api.shop.example/productType!request.action",
                    geCLASSFY,
                    new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            new ResultParser(response) {
                                @Override
                                public void onSuccess(String data) {
                                    Log.e("测试","耳机页面分类数据"+response.toString());
                                    Log.e("测试","耳机页面分类数据"+data.toString());
                                    try {
                                        ClassfyInfo map = new Gson().fromJson(data,new TypeToken<ClassfyInfo>(){}.getType());
                                        responseModel.onSuccess(map);
                                    }catch (Exception e){
                                        Log.e("测试错误","测试加减"+e);
                                    }
                                    Log.e("测试","测试122+++"+data);



                                }

                                @Override
                                public void onFail(int code, String msg) {

                                    responseModel.onFailure(code, msg);
                                    Log.e("测试","测试122+++"+code+ "SHIBAI YUANYIN "+msg);
                                }

                                @Override
                                public void onTokenFail() {
                                    responseModel.onTokenFail();
                                    Log.e("测试","测试122+");
                                }
                            };
                        }
                        @Override
                        public void onFailure(int httpStatus) {
                            responseModel.onFailure(httpStatus, strErrorMsg);
                            Log.e("测试","测试122+++SHIBAI-------- YUANYIN "+httpStatus+strErrorMsg);
                        }
                    });
        }
    }



    /**  产品分类列表1  */
    public static void Lists(String id,String pid,int pge,int pgesize, final ResponseMoldel<ListInfo> responseModel) {
        if (TestData.USE_TEST) {
            Log.e("测量","测量+++"+TestData.getSuits());
        } else {
            String lise = RequestEntityBuilder.genlist(id,pid,pge,pgesize);
            HttpComponent.post("http://api.shop.example/suit!request.action",
                    lise,
                    new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            new ResultParser(response) {
                                @Override
                                public void onSuccess(String data) {
                                    Log.e("测试","产品分类列表测试122+++"+response.toString());
                                    Log.e("测试","产品分类列表分类后的列表1数据"+data.toString());
                                    try {
                                        ListInfo map = new Gson().fromJson(data,new TypeToken<ListInfo>(){}.getType());
                                        Log.e("测试","11111数据之前"+map);
                                        Log.e("测试","11111数据之前"+map.toString());
                                        responseModel.onSuccess(map);
                                    }catch (Exception e){
                                        Log.e("测试错误","测试加减"+e);
                                    }
                                    Log.e("测试","测试122+++"+data);
                                }
                                @Override
                                public void onFail(int code, String msg) {
                                    responseModel.onFailure(code, msg);
                                    Log.e("测试","测试122+++"+code+ "SHIBAI YUANYIN "+msg);
                                }
                                @Override
                                public void onTokenFail() {
                                    responseModel.onTokenFail();
                                    Log.e("测试","测试122+");
                                }
                            };
                        }
                        @Override
                        public void onFailure(int httpStatus) {
                            responseModel.onFailure(httpStatus, strErrorMsg);
                            Log.e("测试","测试122+++SHIBAI-------- YUANYIN "+httpStatus+strErrorMsg);
                        }
                    });
        }
    }

    public static void mainLBT(final ResponseMoldel<LBTModel> responseModel) {
        if(!TestData.USE_TEST)
        {
            String LBT = RequestEntityBuilder.getlbts();
            Log.e("轮播图", "伦比图http://api.shop.example/banner!request.action" + LBT);
            HttpComponent.post("http://api.shop.example/banner!request.action",
                    LBT,
                    new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            new ResultParser(response) {

                                @Override
                                public void onSuccess(String data) {
                                    Log.e("测试", "result测试2222222222222222222222222" + data.toString());
                                    Log.e("测试", "response打印请求结果" + response.toString());
                                    try {
                                        LBTModel lbt = new Gson().fromJson(data,new TypeToken<LBTModel>(){}.getType());
                                        responseModel.onSuccess(lbt);
                                    }catch (Exception e){
                                        Log.e("错误","错误 "+e);
                                    }
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    try {
                                        responseModel.onFailure(code, msg);
                                    }catch (Exception e){
                                        Log.e("错误","错误 "+e);

                                    }
                                }

                                @Override
                                public void onTokenFail() {
                                    responseModel.onTokenFail();
                                }
                            };
                        }

                        @Override
                        public void onFailure(int httpStatus) {
                            responseModel.onFailure(httpStatus, strErrorMsg);
                            Log.e("轮播图", "伦比图错误" + httpStatus);
                        }
                    });



    }
    }


    public static void mainShows(String mainShows,final ResponseMoldel<MainShowInfoModel> responseModel) {
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.getMainShow());

            Log.e("测量", "测量+++" + TestData.getMainShow());

        } else {
            String mainShow = RequestEntityBuilder.getmainShow();
            HttpComponent.post("http://api.shop.example/mainShow!request.action",
                    mainShow,
                    new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            new ResultParser(response) {

                                @Override
                                public void onSuccess(String data) {
                                    Log.e("测试", "result测试2222222222222222222222222" + data.toString());
                                    Log.e("测试", "response打印请求结果" + response.toString());
                                    try {
                                        MainShowInfoModel lbt = new Gson().fromJson(data,new TypeToken<MainShowInfoModel>(){}.getType());
                                        responseModel.onSuccess(lbt);
                                    }catch (Exception e){
                                        Log.e("错误","错误 "+e);
                                    }
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    try {
                                             responseModel.onFailure(code, msg);
                                    }catch (Exception e){
                                        Log.e("错误","错误 "+e);

                                    }
                                }

                                @Override
                                public void onTokenFail() {
                                    responseModel.onTokenFail();
                                }
                            };
                        }

                        @Override
                        public void onFailure(int httpStatus) {
                            responseModel.onFailure(httpStatus, strErrorMsg);
                        }
                    });
        }
    }

    public static void xZTs(String scindex,final ResponseMoldel<ZTModel> responseModel)
    {
        if (!TestData.USE_TEST) {
            String ztxg = RequestEntityBuilder.genztxg(scindex);
            HttpComponent.post("http://api.shop.example/deposit!request.action",
                    ztxg,
                    new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            new ResultParser(response) {

                                @Override
                                public void onSuccess(String data) {

                                    try {
                                        ZTModel ztm = new Gson().fromJson(data,ZTModel.class);
                                        responseModel.onSuccess(ztm);
                                    }catch (Exception e){
                                        Log.e("错误","错误 "+e);
                                    }
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    try {
                                        responseModel.onFailure(code, msg);
                                    }catch (Exception e){
                                        Log.e("错误","错误 "+e);

                                    }
                                }

                                @Override
                                public void onTokenFail() {
                                    responseModel.onTokenFail();
                                }
                            };
                        }

                        @Override
                        public void onFailure(int httpStatus) {
                            responseModel.onFailure(httpStatus, strErrorMsg);
                        }
                    });
        }
    }

    public static void mainLine(final ResponseMoldel<SLModel> responseModel)
    {
        if (TestData.USE_TEST) {
            Log.e("测量", "测量+++" + TestData.getMainShow());

        } else {
            String mainShows = RequestEntityBuilder.getmainShows();
            HttpComponent.post("http://api.shop.example/mainShow!request.action",
                    mainShows,
                    new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            new ResultParser(response) {

                                @Override
                                public void onSuccess(String data) {
                                    Log.e("测试", "response打印请求结果" + response.toString());
                                    try {
                                        SLModel sl = new Gson().fromJson(data,new TypeToken<SLModel>(){}.getType());
                                        responseModel.onSuccess(sl);
                                    }catch (Exception e){
                                        Log.e("错误","错误 "+e);
                                    }
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    try {
                                        responseModel.onFailure(code, msg);
                                    }catch (Exception e){
                                        Log.e("错误","错误 "+e);

                                    }
                                }

                                @Override
                                public void onTokenFail() {
                                    responseModel.onTokenFail();
                                }
                            };
                        }

                        @Override
                        public void onFailure(int httpStatus) {
                            responseModel.onFailure(httpStatus, strErrorMsg);
                        }
                    });
        }
    }
    public static void suitdetails(final String id, final ResponseMoldel<SuitDetailInfo> responseModel) {
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.getSuitss());
            Log.e("测量", "测量+++" + TestData.getSuitss());
        } else {
            String geDETAILS = RequestEntityBuilder.getsuitdetails(id);
            HttpComponent.post("http://api.shop.example/suit!request.action",
                    geDETAILS,
                    new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            new ResultParser(response) {
                                @Override
                                public void onSuccess(String data) {
                                    Log.e("测试三级","测试"+responseModel);
                                    Log.e("测试详情数据","测试详情数据"+data.toString());
                                    try {
                                        SuitDetailInfo map = new Gson().fromJson(data,SuitDetailInfo.class);
                                        responseModel.onSuccess(map);
                                    }catch (Exception e){
                                        Log.e("错误","错误 "+e);
                                    }
                                }
                                @Override
                                public void onFail(int code, String msg) {

                                    responseModel.onFailure(code, msg);
                                    Log.e("测试三级","1111111111111数据之前"+msg);
                                }

                                @Override
                                public void onTokenFail() {
                                    responseModel.onTokenFail();

                                }
                            };
                        }
                        @Override
                        public void onFailure(int httpStatus) {
                            responseModel.onFailure(httpStatus, strErrorMsg);
                        }
                    });
        }
    }



    public static void suitSings(final String id, final ResponseMoldel<SingModel> responseModel) {
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.getSings());
            Log.e("测量", "测量+++" + TestData.getSings());
        } else {
            String suitsingle = RequestEntityBuilder.getsuitsingle(id);
            HttpComponent.post("http://api.shop.example/suit!request.action",
                    suitsingle,
                    new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            new ResultParser(response) {
                                @Override
                                public void onSuccess(String data) {
                                    Log.e("测试四级","测试"+response.toString());
                                    Log.e("测试四级","测试搭配性情"+data.toString());
                                    try {
                                        SingModel map = new Gson().fromJson(data,new TypeToken<SingModel>(){}.getType());
                                        responseModel.onSuccess(map);
                                    }catch (Exception e){
                                        Log.e("错误","错误 "+e);
                                    }
                                }
                                @Override
                                public void onFail(int code, String msg) {

                                    responseModel.onFailure(code, msg);
                                    Log.e("测试四级","1111111111111数据之前"+msg);
                                }

                                @Override
                                public void onTokenFail() {
                                    responseModel.onTokenFail();

                                }
                            };
                        }
                        @Override
                        public void onFailure(int httpStatus) {
                            responseModel.onFailure(httpStatus, strErrorMsg);
                        }
                    });
        }
    }



}
