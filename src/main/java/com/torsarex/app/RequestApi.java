/*
 * Wraps the app's server calls as static methods. Each one builds a request body with
 * RequestEntityBuilder, posts it through HttpComponent.post to an action URL, and reports the
 * outcome to a caller-supplied ResponseMoldel. A transport failure arrives in
 * HttpResponseHandler.onFailure and is forwarded with the shared strErrorMsg. A received body goes
 * to an anonymous ResultParser whose onSuccess, onFail and onTokenFail overrides map onto the
 * callback's three methods. On success most methods turn the data string into a model with Gson,
 * while others report Boolean true, null, the raw string or one field. init must run first so
 * strErrorMsg holds the resource text, and where TestData.USE_TEST is checked, test mode either
 * delivers canned data before the method returns or sends nothing.
 */
package com.torsarex.app;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.BoxList;
import com.torsarex.app.model.CreateOrder;
import com.torsarex.app.model.DaPeifanganInfoModel;
import com.torsarex.app.model.DapeiFanganTypeModel;
import com.torsarex.app.model.FigureDataModel;
import com.torsarex.app.model.GjidModel;
import com.torsarex.app.model.GjsymyfModel;
import com.torsarex.app.model.GjyeModel;
import com.torsarex.app.model.GouWuCheSucessinfoModle;
import com.torsarex.app.model.HistoryScore;
import com.torsarex.app.model.HomeInfoModel;
import com.torsarex.app.model.HomeRecommendList;
import com.torsarex.app.model.ListAddr;
import com.torsarex.app.model.ListImageModel;
import com.torsarex.app.model.ListMaster;
import com.torsarex.app.model.ListMasterPJ;
import com.torsarex.app.model.ListMyMessage;
import com.torsarex.app.model.ListMyYuYue;
import com.torsarex.app.model.ListQTime;
import com.torsarex.app.model.ListSysMessage;
import com.torsarex.app.model.MaijiaxiuInfoModel;
import com.torsarex.app.model.MasterModel;
import com.torsarex.app.model.NewBannerModel;
import com.torsarex.app.model.OrderList;
import com.torsarex.app.model.PeishiInfoModel;
import com.torsarex.app.model.PeishiStoreInfoModel;
import com.torsarex.app.model.PeishiTypeModel;
import com.torsarex.app.model.PriceByCouponInfoModel;
import com.torsarex.app.model.ProductAttrList;
import com.torsarex.app.model.ProductInfoModel;
import com.torsarex.app.model.PropertyModel;
import com.torsarex.app.model.RevisePhoneModel;
import com.torsarex.app.model.ShangStoreInfoModel;
import com.torsarex.app.model.ShopCardList;
import com.torsarex.app.model.TimeData;
import com.torsarex.app.model.UserCouponInfoModel;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.model.UserOrderContent;
import com.torsarex.app.model.UserOrderInfoModel;
import com.torsarex.app.model.VerityCodeModel;
import com.torsarex.app.model.VipRateBean;
import com.torsarex.app.model.YanzhengmaModel;
import com.torsarex.app.model.county.ListCityModel;
import com.torsarex.app.model.xmodel.BqModel;
import com.torsarex.app.model.xmodel.CMInfo;
import com.torsarex.app.net.HttpComponent;
import com.torsarex.app.net.HttpResponseHandler;
import com.torsarex.app.net.RequestEntityBuilder;
import com.torsarex.app.net.UploadFile;
import com.torsarex.app.net.data.ResultParser;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.EWMBJModel;
import com.torsarex.app.ui.hh.CkmxInfo;
import com.torsarex.app.ui.hh.IcomesModel;
import com.torsarex.app.ui.hh.TxjlInfo;
import com.torsarex.app.ui.xf.MusicModel;
import com.torsarex.app.ui.xmodel.ClassfyInfo;
import com.torsarex.app.ui.xmodel.CollocationModel;
import com.torsarex.app.ui.xmodel.DDModel;
import com.torsarex.app.ui.xmodel.DdbhModel;
import com.torsarex.app.ui.xmodel.DdztModel;
import com.torsarex.app.ui.xmodel.DeatilsInfo;
import com.torsarex.app.ui.xmodel.Details;
import com.torsarex.app.ui.xmodel.ExperencelModel;
import com.torsarex.app.ui.xmodel.Experiencel;
import com.torsarex.app.ui.xmodel.FullCutModel;
import com.torsarex.app.ui.xmodel.GJXXsModel;
import com.torsarex.app.ui.xmodel.GouwucheModel;
import com.torsarex.app.ui.xmodel.GuanjiaModel;
import com.torsarex.app.ui.xmodel.GwcModel;
import com.torsarex.app.ui.xmodel.HeZiModel;
import com.torsarex.app.ui.xmodel.HeZiyhModel;
import com.torsarex.app.ui.xmodel.HzpriceModel;
import com.torsarex.app.ui.xmodel.HzyfModel;
import com.torsarex.app.ui.xmodel.ImagesModel;
import com.torsarex.app.ui.xmodel.InfInfo;
import com.torsarex.app.ui.xmodel.JfModel;
import com.torsarex.app.ui.xmodel.JiluInfo;
import com.torsarex.app.ui.xmodel.LBInfo;
import com.torsarex.app.ui.xmodel.LBTModel;
import com.torsarex.app.ui.xmodel.ListInfo;
import com.torsarex.app.ui.xmodel.MainShowInfoModel;
import com.torsarex.app.ui.xmodel.NOrderModel;
import com.torsarex.app.ui.xmodel.PriceModel;
import com.torsarex.app.ui.xmodel.QrddInfo;
import com.torsarex.app.ui.xmodel.SCOrderModel;
import com.torsarex.app.ui.xmodel.SLModel;
import com.torsarex.app.ui.xmodel.SModel;
import com.torsarex.app.ui.xmodel.SingModel;
import com.torsarex.app.ui.xmodel.StatesModels;
import com.torsarex.app.ui.xmodel.SuJuModel;
import com.torsarex.app.ui.xmodel.SubInfo;
import com.torsarex.app.ui.xmodel.SuitDetailInfo;
import com.torsarex.app.ui.xmodel.SuitListInfo;
import com.torsarex.app.ui.xmodel.TreamsInfo;
import com.torsarex.app.ui.xmodel.TzxqInfo;
import com.torsarex.app.ui.xmodel.XJinfo;
import com.torsarex.app.ui.xmodel.XqdzModel;
import com.torsarex.app.ui.xmodel.YuyueMode;
import com.torsarex.app.ui.xmodel.ZTModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Every member is static, so all request methods share the three fields below and no per-instance
 * state exists. Callers use the class through its methods and the nested callback interface.
 */
public class RequestApi {
    /**
     * Assigned only by init and read only inside init to resolve the error string.
     * CoomitSubscribeMode declares a parameter with the same name, which hides this field within
     * that method.
     */
    private static Context mContext;
    /**
     * The text handed to onFailure for every transport-level failure and for the upload helpers'
     * client errors. It stays null until init runs, so a request sent earlier reports such
     * failures with a null message.
     */
    private static String strErrorMsg;
    /**
     * One Gson shared by the methods that parse with a plain Class. Several methods build a fresh
     * Gson per response instead; both are default instances, so they parse these model types the
     * same way.
     */
    private static Gson gson = new Gson();

    /**
     * Must be called once, before any request, with a Context that can resolve R.string.net_error.
     * Calling it again replaces both the stored Context and the error text.
     */
    public static void init (Context context) {
        mContext = context;
        strErrorMsg = mContext.getString(R.string.net_error);
    }

    /**
     * The callback contract for every request method below. Some paths reach none of the three
     * methods: a parse exception swallowed by a try, an exception that escapes an override, or a
     * test-mode branch that sends nothing.
     */
    public interface ResponseMoldel<T>
    {
        /**
         * Receives whatever the method chose to report: a parsed model, Boolean true, null, the
         * raw data string, or a single extracted field. T is only as strict as each method's
         * declaration, and several methods declare Object.
         */
        void onSuccess(T model);
        /**
         * statusCode is the server's code from ResultParser.onFail, the transport status from
         * HttpComponent, or -1 from the upload helpers; msg is the server's text or strErrorMsg.
         */
        void onFailure(int statusCode, String msg);
        /**
         * Forwarded unchanged from ResultParser.onTokenFail in every method, and kept separate
         * from onFailure rather than being reported with a status code.
         */
        void onTokenFail();
    }

    /** 上传用户头像 */
    public static void updateUserHead(String url, final ResponseMoldel<Object> responseModel) {
        // The url goes through generateUpdateUserHead into the body for the user action. The reply
        // data is not read; success is reported as Boolean true, so callers learn only that the
        // server accepted the request. There is no test-mode check, so this posts even when
        // TestData.USE_TEST is set.
        HttpComponent.post("http://api.shop.example/user!request.action",
                RequestEntityBuilder.generateUpdateUserHead(url),
                new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String response) {
                            // Constructed only for its overrides and then discarded. Which
                            // override runs is decided by ResultParser from the response text, not
                            // by anything in this method.
                            new ResultParser(response) {

                                @Override
                                public void onSuccess(String data) {
                                    // The Boolean is autoboxed, so a caller typed on Object
                                    // receives Boolean.TRUE and not a model.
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
                        // httpStatus is whatever HttpComponent passed in; the message is always
                        // strErrorMsg, never any part of a response body.
                        responseModel.onFailure(httpStatus, strErrorMsg);
                    }
                });
    }
/**
 * Fetches a model for cindex from the stewardAdvert action and parses it as EWMBJModel. genEWMBJ
 * further down reaches the same action on another host with a builder that takes no argument. No
 * test-mode check applies here.
 */
public static void genSHEWMBJ(String cindex, final ResponseMoldel<EWMBJModel> responseModel) {
        String LINGQU = RequestEntityBuilder.geShewmbj(cindex);

    // Logs the endpoint followed by the full request body at error level before the post is made.
    Log.e("网络二维码背景","网络二维码背景http://api.shop.example/stewardAdvert!request.action"+ LINGQU);
          HttpComponent.post("http://api.shop.example/stewardAdvert!request.action",
                LINGQU,
                new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // Written for every received response, before ResultParser has decided whether it
                // is a success, a failure or a token failure.
                Log.e("success","success");
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String data) {

                        Log.e("获取押金成功","网络二维码背景"+response.toString());
                        Log.e("网络二维码背景","网络二维码背景"+data);
                        // Both the parse and the caller's onSuccess sit inside this try, so an
                        // exception from either is printed and the caller hears nothing more about
                        // this request.
                        try {
                            EWMBJModel model = gson.fromJson(data, EWMBJModel.class);

                            responseModel.onSuccess(model);
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFail(int code, String msg) {
                        // The server's code and message are logged and then forwarded unchanged.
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
    /**
     * In test mode the canned TestData.getSuits() result is delivered before this method returns,
     * so the callback runs synchronously. Otherwise getceshi(push, cindex) is posted to the suit
     * action and the data is parsed as SuitListInfo.
     */
    public static void sapi(String push,int cindex, final ResponseMoldel<SuitListInfo> responseModel) {
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.getSuits());

            Log.e("测量","测量+++"+TestData.getSuits());
        } else {
            // push and cindex go to the builder as given. The suit action also serves Lists,
            // suitdetails, suitSings, dapeiDetails and dapeiFangan, and only the body built here
            // tells this request apart.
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
                                        // A new Gson is created for this response rather than
                                        // using the shared field. A TypeToken of a plain,
                                        // non-generic class gives the same result a Class-based
                                        // parse would.
                                        SuitListInfo map = new Gson().fromJson(data,new TypeToken<SuitListInfo>(){}.getType());
                                        Log.e("测试","11111数据之前"+map);
                                        Log.e("测试","11111数据之前"+map.toString());
                                        responseModel.onSuccess(map);
                                    }catch (Exception e){
                                        // Reached on a parse error or an exception from the
                                        // caller's onSuccess; the exception is logged and
                                        // responseModel receives neither success nor failure.
                                        Log.e("测试错误","测试加减"+e);
                                    }
                                    // This log follows the try, so it is written whether or not
                                    // parsing and delivery succeeded.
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
        // Test mode only logs the canned suit list, not a classification model, and no callback
        // runs, so a caller waiting on classfy in test mode never hears back.
        if (TestData.USE_TEST) {
            Log.e("测量","测量+++"+TestData.getSuits());
        } else {
            // push is the only caller input. The productType action's reply is parsed as
            // ClassfyInfo with a fresh Gson, and failures inside the try are logged without
            // notifying the caller.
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
        // As in classfy, the test branch only logs TestData.getSuits() and delivers nothing to
        // responseModel.
        if (TestData.USE_TEST) {
            Log.e("测量","测量+++"+TestData.getSuits());
        } else {
            // id, pid, pge and pgesize go straight into the body; this method does not check that
            // the page values are positive or that pgesize is nonzero.
            String lise = RequestEntityBuilder.genlist(id,pid,pge,pgesize);
            // Same suit action as sapi, but the data is parsed as ListInfo, so only the body built
            // by genlist distinguishes this list request from sapi's.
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

    /**
     * Sends only when test mode is off; with USE_TEST set nothing happens and no callback runs.
     * The banner action's reply is parsed as LBTModel, and a parse failure is logged rather than
     * reported.
     */
    public static void mainLBT(final ResponseMoldel<LBTModel> responseModel) {
        if(!TestData.USE_TEST)
        {
            // getlbts takes no input, so every call posts the same body; the endpoint and body are
            // logged first.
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
                                    // Wrapping the callback means an exception thrown by the
                                    // caller's onFailure is logged here instead of propagating
                                    // back into ResultParser.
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
                            // The log runs after the callback, so it is skipped if the caller's
                            // onFailure throws.
                            responseModel.onFailure(httpStatus, strErrorMsg);
                            Log.e("轮播图", "伦比图错误" + httpStatus);
                        }
                    });



    }
    }


    /**
     * Test mode delivers TestData.getMainShow() synchronously and logs it. Otherwise the body from
     * getmainShow() goes to the mainShow action and the data is parsed as MainShowInfoModel.
     */
    public static void mainShows(String mainShows,final ResponseMoldel<MainShowInfoModel> responseModel) {
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.getMainShow());

            Log.e("测量", "测量+++" + TestData.getMainShow());

        } else {
            // The body comes from a no-argument builder. mainLine posts to the same mainShow
            // action with getmainShows() and expects a different model.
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
                                    // Same guard as in mainLBT: an exception from the caller's
                                    // onFailure is caught and logged here.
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

    /**
     * Sends only outside test mode. genztxg(scindex) is posted to the deposit action, the same
     * action getHzYh uses, and the data is parsed as ZTModel.
     */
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
                                        // Parsed with a fresh Gson and a plain Class; a malformed
                                        // body, or an exception from the caller's onSuccess, is
                                        // logged and the caller is not told.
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

    /**
     * Test mode only logs the main-show test data and calls nothing. Otherwise the mainShow action
     * is posted with getmainShows() and the data is parsed as SLModel.
     */
    public static void mainLine(final ResponseMoldel<SLModel> responseModel)
    {
        if (TestData.USE_TEST) {
            Log.e("测量", "测量+++" + TestData.getMainShow());

        } else {
            // This builder differs from the one mainShows uses, which is what makes the shared
            // action return the SLModel shape.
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
    /**
     * Test mode delivers TestData.getSuitss() immediately. Otherwise getsuitdetails(id) goes to
     * the suit action and the data is parsed as SuitDetailInfo with a fresh Gson.
     */
    public static void suitdetails(final String id, final ResponseMoldel<SuitDetailInfo> responseModel) {
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.getSuitss());
            Log.e("测量", "测量+++" + TestData.getSuitss());
        } else {
            // id is the only input; it reaches the builder as given and is not checked for null or
            // emptiness here.
            String geDETAILS = RequestEntityBuilder.getsuitdetails(id);
            HttpComponent.post("http://api.shop.example/suit!request.action",
                    geDETAILS,
                    new HttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            new ResultParser(response) {
                                @Override
                                public void onSuccess(String data) {
                                    // Logs the callback object itself, which prints its identity,
                                    // not any content of the response.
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

                                    // The caller is told before the message is logged, so a
                                    // throwing onFailure skips the log.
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



    /**
     * Same shape as suitdetails, with getsuitsingle(id) as the body and SingModel as the result.
     * Test mode delivers TestData.getSings() at once.
     */
    public static void suitSings(final String id, final ResponseMoldel<SingModel> responseModel) {
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.getSings());
            Log.e("测量", "测量+++" + TestData.getSings());
        } else {
            // The suit action is shared, so this body alone selects the single-item reply.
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




    /**
     * Uploads the file at strPath and parses the reply as ListImageModel. The path is wrapped in a
     * File without any check.
     */
    public static void uploadImage(String strPath, final ResponseMoldel<ListImageModel> responseModel) {
        File file = new File(strPath);
        // UploadFile reports two outcomes: its success text goes through ResultParser like an HTTP
        // reply, while its own failure path bypasses the parser entirely.
        UploadFile.uploadFile("https://api.service.example/imageupload", file, new UploadFile.OnUploadFileListener() {
            @Override
            public void onSuccess(String jsonData) {
                // No reference to the parser is kept. Its overridden methods are the only way the
                // outcome reaches responseModel.
                new ResultParser(jsonData) {
                    @Override
                    public void onSuccess(String result) {
                        // Gson throws JsonSyntaxException on malformed JSON. Nothing here catches
                        // it, so it leaves this callback and responseModel is not called.
                        ListImageModel data = gson.fromJson(result, ListImageModel.class);
                        responseModel.onSuccess(data);
                    }

                    // 服务器错误
                    public void onFail(int statusCode, String responseString) {
                        responseModel.onFailure(statusCode, responseString);
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                    }
                };
            }

            //客户端错误
            @Override
            public void onFail(String err) {
                // -1 is used because this failure has no HTTP status. The err text is not passed
                // on; strErrorMsg is sent in its place.
                responseModel.onFailure(-1, strErrorMsg);
            }
        });
    }


    /**
     * Same flow as uploadImage, but against the uploadFile endpoint and parsed as ImagesModel,
     * with each outcome logged.
     */
    public static void XuploadImage(String strPath, final ResponseMoldel<ImagesModel> responseModel) {
        File file = new File(strPath);
        UploadFile.uploadFile("https://api.service.example/uploadFile", file, new UploadFile.OnUploadFileListener() {
            @Override
            public void onSuccess(String jsonData) {
                new ResultParser(jsonData) {
                    @Override
                    public void onSuccess(String result) {
                        // Nothing around this parse catches an exception, so a malformed reply
                        // ends this override before either the callback or the log below runs.
                        ImagesModel data = gson.fromJson(result, ImagesModel.class);
                        responseModel.onSuccess(data);
                        // The log runs after the callback, so an exception thrown by the caller's
                        // onSuccess skips it.
                        Log.e("获取头像信心", "获取头像信息" + result.toString());
                    }

                    // 服务器错误
                    public void onFail(int statusCode, String responseString) {
                        responseModel.onFailure(statusCode, responseString);
                        Log.e("获取头像信心", responseString + "获取头像信息" + statusCode);
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("获取头像信心", "获取头像信息失败");
                    }
                };
            }

            //客户端错误
            @Override
            public void onFail(String err) {
                responseModel.onFailure(-1, strErrorMsg);
                // err only reaches the log here; the callback still gets strErrorMsg.
                Log.e("获取头像信心", "获取头像信息失败" + err);
            }
        });
    }


    /**
     * 投诉接口
     */
    public static void TouSu(int id, String reason, final ResponseMoldel<Object> responseModel) {
        // With USE_TEST set, the empty branch sends nothing and responseModel is never called.
        if (TestData.USE_TEST) {
        } else {
            // The entity carries the action and its arguments. The same subscribe endpoint also
            // serves the appointment list and appointment commit, and only this body tells them
            // apart.
            String entity = RequestEntityBuilder.generateTousu(id, reason);
            HttpComponent.post("https://api.service.example/subscribe!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {
                            Log.e("关于投诉", "投诉成功" + result);
                            // The complaint reply is not parsed. Callers receive Boolean true, so
                            // they should not cast the argument to a model.
                            responseModel.onSuccess(true);

                        }

                        // 服务器错误
                        public void onFail(int statusCode, String responseString) {
                            Log.e("关于投诉", statusCode + "投诉失败" + responseString);
                            responseModel.onFailure(statusCode, responseString);
                        }
                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                        }
                    };
                }

                // Transport-level failure: the status code comes from HttpComponent, and the
                // message is strErrorMsg rather than anything from the response.
                @Override
                public void onFailure(int statusCode) {
                    //客户端错误
                    responseModel.onFailure(statusCode, strErrorMsg);
                }
            });
        }
    }


    /**
     * 获取省和市
     *
     * @param responseModel
     */
    public static void getProvince(final ResponseMoldel<ListCityModel> responseModel) {
        // Test mode calls back synchronously with canned data, so onSuccess runs before this
        // method returns. The network path calls back from HttpComponent instead.
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.getAddrData());
        } else {
            // generateAddr takes no input, so the same body is posted on every call and the reply
            // depends only on the server.
            String entity = RequestEntityBuilder.generateAddr();
            HttpComponent.post("https://api.service.example/province!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {
                            // The shared Gson is used with a plain Class, which is enough because
                            // ListCityModel is not generic.
                            ListCityModel data = gson.fromJson(result, ListCityModel.class);
                            responseModel.onSuccess(data);
                        }

                        // 服务器错误
                        public void onFail(int statusCode, String responseString) {
                            responseModel.onFailure(statusCode, responseString);
                        }
                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                        }
                    };
                }

                @Override
                public void onFailure(int statusCode) {
                    //客户端错误
                    responseModel.onFailure(statusCode, strErrorMsg);
                }
            });
        }
    }

    /**
     * 退出登录
     * @param responseModel
     */
    public static void generateLogout(final ResponseMoldel<Object> responseModel) {
        // In test mode the success value is the canned message list, while the network path passes
        // null; a caller typed on Object accepts both, but must not assume either.
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.getMyMessageList());
        } else {
            // No caller input is needed; the builder supplies the whole logout body for the user
            // action.
            String entity = RequestEntityBuilder.generateLogOut();
            HttpComponent.post("https://api.service.example/user!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {

                            // Logout needs nothing from the reply. Success is reported as null, so
                            // callers must not dereference the argument.
                            responseModel.onSuccess(null);

                        }

                        // 服务器错误
                        public void onFail(int statusCode, String responseString) {
                            responseModel.onFailure(statusCode, responseString);
                        }
                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                        }
                    };
                }

                @Override
                public void onFailure(int statusCode) {
                    //客户端错误
                    responseModel.onFailure(statusCode, strErrorMsg);
                }
            });
        }
    }


    /**
     * 获取我的消息
     *
     * @param page
     * @param pageSize
     * @param responseModel
     */
    public static void getUserMessageList(int page, int pageSize, final ResponseMoldel<ListMyMessage> responseModel) {
        // Test mode hands back TestData.getMyMessageList() before the method returns.
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.getMyMessageList());
        } else {
            // page and pageSize go into the body unchanged; nothing here checks their range.
            String entity = RequestEntityBuilder.generateMyMessageList(page, pageSize);
            HttpComponent.post("https://api.service.example/userMessage!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {
                            // This local Gson shadows the shared field. For a non-generic type,
                            // the TypeToken gives the same result as passing ListMyMessage.class.
                            Gson gson = new Gson();
                            ListMyMessage data = gson.fromJson(result, new TypeToken<ListMyMessage>() {
                            }.getType());
                            responseModel.onSuccess(data);

                        }

                        // 服务器错误
                        public void onFail(int statusCode, String responseString) {
                            responseModel.onFailure(statusCode, responseString);
                        }
                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                        }
                    };
                }

                @Override
                public void onFailure(int statusCode) {
                    //客户端错误
                    responseModel.onFailure(statusCode, strErrorMsg);
                }
            });
        }
    }


    /**
     * 获取系统消息
     *
     * @param page
     * @param pageSize
     * @param responseModel
     */
    public static void getSysMessageList(int page, int pageSize, final ResponseMoldel<ListSysMessage> responseModel) {
        // Test mode delivers TestData.getSysMessageList() synchronously.
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.getSysMessageList());
        } else {
            // Same paging contract as getUserMessageList, but with a different entity builder and
            // endpoint.
            String entity = RequestEntityBuilder.generateSysList(page, pageSize);
            HttpComponent.post("https://api.service.example/systemMessage!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {
                            // Both the raw reply and the extracted data are logged before parsing
                            // begins.
                            Log.e("消息中心,","xiaoxi z中心"+response.toString());
                            Log.e("消息中心,","xiaoxi22222 z中心"+result.toString());
                            Gson gson = new Gson();
                            ListSysMessage data = gson.fromJson(result, new TypeToken<ListSysMessage>() {
                            }.getType());
                            responseModel.onSuccess(data);

                        }

                        // 服务器错误
                        public void onFail(int statusCode, String responseString) {
                            responseModel.onFailure(statusCode, responseString);
                        }

                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                        }
                    };
                }

                @Override
                public void onFailure(int statusCode) {
                    //客户端错误
                    responseModel.onFailure(statusCode, strErrorMsg);
                }
            });
        }
    }


    /**
     * 获取形象报告
     *
     * @param responseModel
     */
    public static void getReports(final ResponseMoldel<FigureDataModel> responseModel) {
        // Test mode returns TestData.getMyReport() immediately.
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.getMyReport());
        } else {
            // getReports and getReport send the same entity to the same endpoint. They differ only
            // in the declared callback type and in how parse errors are handled.
            String entity = RequestEntityBuilder.generatGetReport();
            HttpComponent.post("https://api.service.example/user!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {
                            Gson gson = new Gson();
                            FigureDataModel data = gson.fromJson(result, new TypeToken<FigureDataModel>() {
                            }.getType());
                            responseModel.onSuccess(data);
                        }

                        // 服务器错误
                        public void onFail(int statusCode, String responseString) {
                            responseModel.onFailure(statusCode, responseString);
                        }
                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                        }
                    };
                }

                @Override
                public void onFailure(int statusCode) {
                    //客户端错误
                    responseModel.onFailure(statusCode, strErrorMsg);
                }
            });
        }
    }

    /**
     * 获取形象报告
     *
     * @param responseModel
     */
    public static void getReport(final ResponseMoldel<Object> responseModel) {
        // Declared as Object, so the callback receives a FigureDataModel that callers must cast.
        if (TestData.USE_TEST) {
            // Test mode delivers the same canned report as getReports, passed through the
            // Object-typed callback.
            responseModel.onSuccess(TestData.getMyReport());
        } else {
            String entity = RequestEntityBuilder.generatGetReport();
            HttpComponent.post("https://api.service.example/user!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {
                            // The data is logged before the try, so it is written even when
                            // parsing later fails.
                            Log.e("形象报告", "形象报告" + result.toString());
                            // The try also wraps the callback. An exception from parsing or from
                            // the caller's onSuccess is only logged, and responseModel gets no
                            // failure call.
                            try {
                                Gson gson = new Gson();
                                FigureDataModel reportsModel = gson.fromJson(result, new TypeToken<FigureDataModel>() {
                                }.getType());

                                responseModel.onSuccess(reportsModel);
                            } catch (Exception e) {
                                Log.e("错误", "错误 " + e);
                            }
                        }

                        // 服务器错误
                        public void onFail(int statusCode, String responseString) {
                            responseModel.onFailure(statusCode, responseString);
                            Log.e("形象报告", "失败" + responseString);
                        }

                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                            Log.e("形象报告", "失败.....");
                        }
                    };
                }

                @Override
                public void onFailure(int statusCode) {
                    //客户端错误
                    responseModel.onFailure(statusCode, strErrorMsg);
                }
            });
        }
    }


    /**
     * 获取我的测量数据
     *
     * @param responseModel
     */
    public static void getMydate(final ResponseMoldel<SuJuModel> responseModel) {
        // Test mode delivers TestData.getMyMeasureData() at once. The network path posts the
        // no-argument generatGetMyData body to the measureData action and parses SuJuModel with no
        // try around it.
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.getMyMeasureData());
        } else {
            // No caller input reaches this body; every call asks for the same measurement record.
            String entity = RequestEntityBuilder.generatGetMyData();
            HttpComponent.post("https://api.service.example/measureData!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {
                            Log.e("请求数据成功", "请求----------数据" + result.toString());
                            Gson gson = new Gson();
                            // result is already a String, so toString() returns it unchanged.
                            SuJuModel data = gson.fromJson(result.toString(), new TypeToken<SuJuModel>() {
                            }.getType());
                            responseModel.onSuccess(data);
                        }

                        // 服务器错误
                        public void onFail(int statusCode, String responseString) {
                            responseModel.onFailure(statusCode, responseString);
                            Log.e("数据请求", statusCode + "数据轻松" + responseString);
                        }

                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                            Log.e("数据请求", "数据轻松onTokenFail");
                        }
                    };
                }

                @Override
                public void onFailure(int statusCode) {
                    //客户端错误
                    responseModel.onFailure(statusCode, strErrorMsg);
                    // Logged after the callback, so a throwing onFailure skips this line.
                    Log.e("数据请求", statusCode + "onFailure" + strErrorMsg);
                }
            });
        }
    }


    /**
     * 我的预约接口
     */
    public static void getYuyue(int page, int pageSize, final ResponseMoldel<ListMyYuYue> responseModel) {
        // Only sends when test mode is off; in test mode no callback runs at all.
        if (!TestData.USE_TEST) {
            // Builds a body from paging values only; getSubscribe adds a status filter to the same
            // endpoint.
            String entity = RequestEntityBuilder.genYuYue(page, pageSize);
            HttpComponent.post("https://api.service.example/subscribe!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {
                            Log.e("我的预约,新接口", "我的预约++++++++" + response.toString());
                            Log.e("我的预约,新接口", "我的预约-------------" + result.toString());
                            Gson gson = new Gson();
                            ListMyYuYue data = gson.fromJson(result, new TypeToken<ListMyYuYue>() {
                            }.getType());
                            responseModel.onSuccess(data);

                        }

                        // 服务器错误
                        public void onFail(int statusCode, String responseString) {
                            responseModel.onFailure(statusCode, responseString);
                        }
                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                        }
                    };
                }

                @Override
                public void onFailure(int statusCode) {
                    //客户端错误
                    responseModel.onFailure(statusCode, strErrorMsg);
                }
            });
        }
    }


    /**
     * 我的预约
     *
     * @param page
     * @param pageSize
     * @param status
     * @param responseModel
     */
    public static void getSubscribe(int page, int pageSize, int status, final ResponseMoldel<ListMyYuYue> responseModel) {
        // Test mode sends nothing and never calls back.
        if (!TestData.USE_TEST) {
            // status is sent with the paging values and filters the appointment list the server
            // returns.
            String entity = RequestEntityBuilder.generateMyYuYue(page, pageSize, status);
            HttpComponent.post("https://api.service.example/subscribe!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {

                            Gson gson = new Gson();
                            ListMyYuYue data = gson.fromJson(result, new TypeToken<ListMyYuYue>() {
                            }.getType());
                            responseModel.onSuccess(data);

                        }

                        // 服务器错误
                        public void onFail(int statusCode, String responseString) {
                            responseModel.onFailure(statusCode, responseString);
                        }
                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                        }
                    };
                }

                @Override
                public void onFailure(int statusCode) {
                    //客户端错误
                    responseModel.onFailure(statusCode, strErrorMsg);
                }
            });
        }
    }


    /**
     * 提交预约
     *
     * @param mContext
     * @param quantityUserId
     * @param userName
     * @param phone
     * @param address
     * @param subscribeDate
     * @param restTime
     * @param subscribeMode
     * @param responseModel
     */
    public static void CoomitSubscribeMode(Context mContext, String quantityUserId, String userName, String phone, String address, String subscribeDate, String
            restTime, String subscribeMode, final ResponseMoldel<Object> responseModel) {
        // There is no test-mode branch here, so this always posts, even when TestData.USE_TEST is
        // set.
        String entity = RequestEntityBuilder.generateCommitYuyue(quantityUserId, userName, phone, address, subscribeDate, restTime, subscribeMode);
        // All seven appointment fields go into one generateCommitYuyue body for the subscribe
        // action, which TouSu and the appointment lists share. Inside this method the mContext
        // parameter hides the static field of the same name.
        HttpComponent.post("https://api.service.example/subscribe!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        // The reply body is ignored and success is reported as Boolean true.
                        responseModel.onSuccess(true);

                    }

                    // 服务器错误
                    public void onFail(int statusCode, String responseString) {
                        responseModel.onFailure(statusCode, responseString);
                    }
                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                //客户端错误
                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });
    }

    /**
     * 获取服务时间
     *
     * @param id
     * @param restDay
     * @param responseModel
     */
    public static void getServiceTime(String id, String restDay, final ResponseMoldel<ListQTime> responseModel) {
        // Test mode delivers TestData.getQtime() synchronously.
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.getQtime());
        } else {
            // id and restDay go into the body as given, as strings, with no parsing or check here.
            String entity = RequestEntityBuilder.generateGetQTime(id, restDay);
            HttpComponent.post("https://api.service.example/quantityUserTime!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {
                            // Parsed with the shared Gson and a Class, unlike the TypeToken-based
                            // methods. The result is the same for a non-generic model.
                            ListQTime data = gson.fromJson(result, ListQTime.class);
                            responseModel.onSuccess(data);
                        }

                        // 服务器错误
                        public void onFail(int statusCode, String responseString) {
                            responseModel.onFailure(statusCode, responseString);
                        }
                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                        }
                    };
                }

                @Override
                public void onFailure(int statusCode) {
                    //客户端错误
                    responseModel.onFailure(statusCode, strErrorMsg);
                }
            });
        }
    }

    /**
     * 获取登录信息
     *
     * @param mobile
     * @param password
     * @param responseModel
     */
    public static void getUser(String mobile, String password, final ResponseMoldel<UserInfoModel> responseModel) {
        // Test mode returns TestData.dataLogin() without contacting the server; login further down
        // builds the same body but has no test branch.
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.dataLogin());
        } else {
            // The login body is built from mobile and password. It goes to the same user endpoint
            // as logout, profile and report requests, and the entity tells them apart.
            String entity = RequestEntityBuilder.generateLogin(mobile, password);
            HttpComponent.post("https://api.service.example/user!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {
                            UserInfoModel data = gson.fromJson(result, UserInfoModel.class);
                            responseModel.onSuccess(data);
                        }

                        // 服务器错误
                        public void onFail(int statusCode, String responseString) {
                            responseModel.onFailure(statusCode, responseString);
                        }
                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                        }
                    };
                }

                @Override
                public void onFailure(int statusCode) {
                    //客户端错误
                    responseModel.onFailure(statusCode, strErrorMsg);
                }
            });
        }
    }


    /**
     * 获取个人信息
     *
     * @param userId        用户id
     * @param responseModel
     */
    public static void getPersonInfo(String userId, final ResponseMoldel<UserInfoModel> responseModel) {
        // The test branch is empty, so in test mode no user info is ever delivered.
        if (TestData.USE_TEST) {

        } else {
            // userId is the only input to generateGetAnUser and reaches the body unchanged.
            String entity = RequestEntityBuilder.generateGetAnUser(userId);
            HttpComponent.post("https://api.service.example/user!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {
                            // Parsed as the same UserInfoModel that login returns, so both
                            // callbacks handle one shape.
                            UserInfoModel data = gson.fromJson(result, UserInfoModel.class);
                            responseModel.onSuccess(data);
                        }

                        // 服务器错误
                        public void onFail(int statusCode, String responseString) {
                            responseModel.onFailure(statusCode, responseString);
                        }
                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                        }
                    };
                }

                @Override
                public void onFailure(int statusCode) {
                    //客户端错误
                    responseModel.onFailure(statusCode, strErrorMsg);
                }
            });
        }
    }


    /**
     * 获取系统时间
     *
     * @param responseModel
     */
    public static void generateServiceTime(final ResponseMoldel<TimeData> responseModel) {
        // Test mode sends nothing. The body from generateGetSystemTime carries no caller input.
        if (!TestData.USE_TEST) {
            String entity = RequestEntityBuilder.generateGetSystemTime();
            // Same endpoint as getServiceTime; only the entity differs.
            HttpComponent.post("https://api.service.example/quantityUserTime!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {
                            // As in getReport, a parse error or an exception from the caller's
                            // onSuccess is only printed, and no failure is reported.
                            try {
                                TimeData reportsModel = gson.fromJson(result, TimeData.class);
                                responseModel.onSuccess(reportsModel);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // 服务器错误
                        public void onFail(int statusCode, String responseString) {
                            responseModel.onFailure(statusCode, responseString);
                        }
                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                        }
                    };
                }

                @Override
                public void onFailure(int statusCode) {
                    //客户端错误
                    responseModel.onFailure(statusCode, strErrorMsg);
                }
            });
        }
    }

    /**
     * Test mode delivers TestData.dataMaster(). Otherwise flag goes to generateMaster and the
     * quantityUser action on a separate host, and the data is parsed as MasterModel with the
     * shared gson.
     */
    public static void getMaster(int flag, final ResponseMoldel<MasterModel> responseModel) {
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.dataMaster());
        } else {
            String reqBody = RequestEntityBuilder.generateMaster(flag);
            HttpComponent.post("http://server.example/quantityUser!request.action", reqBody, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {

                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String data) {
                            Log.e("量体师", "数据" + data);
                            Log.e("量体师", "详情数据数据++++++++++++++++++++++" + response.toString());
                            // No try surrounds this parse, so a malformed body throws out of this
                            // override and the caller gets no callback.
                            MasterModel masterModel = gson.fromJson(data, MasterModel.class);
                            responseModel.onSuccess(masterModel);
                            // Logged after the callback, showing the same object the caller just
                            // received.
                            Log.e("量体师", "数据解析过后" + masterModel);

                        }

                        @Override
                        public void onFail(int size, String strMsg) {
                            // The parameter named size carries the server's status code and is
                            // passed on as statusCode.
                            responseModel.onFailure(size, strMsg);
                        }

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
   //体验店详情
   public static void getDetails(String flag, final ResponseMoldel<ExperencelModel> responseModel) {
       // Only sends outside test mode. flag goes to genDetails and the franchisee action, and the
       // data is parsed as ExperencelModel with no try around it.
       if (!TestData.USE_TEST) {
           String reqBody = RequestEntityBuilder.genDetails(flag);
           HttpComponent.post("http://server.example/franchisee!request.action", reqBody, new HttpResponseHandler() {
               @Override
               public void onSuccess(String response) {

                   new ResultParser(response) {
                       @Override
                       public void onSuccess(String data) {
                           Log.e("体验店详情 ", "体验店数据" + data.toString());
                           ExperencelModel masterModel = gson.fromJson(data, ExperencelModel.class);
                           responseModel.onSuccess(masterModel);
                       }

                       @Override
                       public void onFail(int size, String strMsg) {
                           responseModel.onFailure(size, strMsg);
                           Log.e("体验店详情 ", size+"体验店失败数据" + strMsg.toString());
                       }

                       public void onTokenFail() {
                           responseModel.onTokenFail();
                           Log.e("体验店详情 ", "onTokenFail体验店失败数据" );
                       }
                   };
               }

               @Override
               public void onFailure(int statusCode) {
                   // Logs before notifying the caller, so the log appears even if the caller's
                   // onFailure throws.
                   Log.e("体验店详情 ", "onFailure体验店失败数据" +statusCode);
                   responseModel.onFailure(statusCode, strErrorMsg);
               }
           });
       }
   }
   //预约
   public static void getYuY(String id, final ResponseMoldel<YuyueMode> responseModel) {
       // Posts genQuan(id) to the quantityUser action, the same action as getMaster and
       // getMasterList, and parses YuyueMode. Test mode sends nothing.
       if (!TestData.USE_TEST) {
           String reqBody = RequestEntityBuilder.genQuan(id);
           HttpComponent.post("http://server.example/quantityUser!request.action", reqBody, new HttpResponseHandler() {
               @Override
               public void onSuccess(String response) {

                   new ResultParser(response) {
                       @Override
                       public void onSuccess(String data) {
                           // Parsing happens before the logs, so a parse exception skips both logs
                           // and the callback.
                           YuyueMode masterModel = gson.fromJson(data, YuyueMode.class);
                        Log.e("预约", "预约接口---------------------" + response.toString());
                           Log.e("预约", "预约接口" + data.toString());
                           responseModel.onSuccess(masterModel);
                       }

                       @Override
                       public void onFail(int size, String strMsg) {
                           responseModel.onFailure(size, strMsg);
                           Log.e("预约接口 ", size+"预约55555555555555555" + strMsg.toString());
                       }

                       public void onTokenFail() {
                           responseModel.onTokenFail();
                           Log.e("预约接口 ", "onTokenFail体验店预约接口" );
                       }
                   };
               }

               @Override
               public void onFailure(int statusCode) {
                   Log.e("体验店详情 ", "onFailure体验店失败数据" +statusCode);
                   responseModel.onFailure(statusCode, strErrorMsg);
               }
           });
       }
   }

   /**
    * Posts genyuyue(id) to the subscribe action and reports success as Boolean true. The reply
    * data is only logged; test mode sends nothing.
    */
   public static void getYuYue(String id, final ResponseMoldel<Object> responseModel) {
       if (!TestData.USE_TEST) {
           String reqBody = RequestEntityBuilder.genyuyue(id);
           HttpComponent.post("http://server.example/subscribe!request.action", reqBody, new HttpResponseHandler() {
               @Override
               public void onSuccess(String response) {

                   new ResultParser(response) {
                       @Override
                       public void onSuccess(String data) {
                           Log.e("预约", "预约接口querenn+++++++++++++++++++++++++++++++++" + response.toString());
                           Log.e("预约", "预约接口" + data.toString());
                           // Boolean true stands for acceptance; nothing from data reaches the
                           // caller.
                           responseModel.onSuccess(true);
                       }

                       @Override
                       public void onFail(int size, String strMsg) {
                           responseModel.onFailure(size, strMsg);
                           Log.e("预约接口 ", size+"预约55555555555555555" + strMsg.toString());
                       }

                       public void onTokenFail() {
                           responseModel.onTokenFail();
                           Log.e("预约接口 ", "onTokenFail体验店预约接口" );
                       }
                   };
               }

               @Override
               public void onFailure(int statusCode) {
                   Log.e("体验店详情 ", "onFailure体验店失败数据" +statusCode);
                   responseModel.onFailure(statusCode, strErrorMsg);
               }
           });
       }
   }






	/**
	 * Test mode delivers TestData.getMasterPJList(). Otherwise page, pageSize and flag go to
	 * generateMasterPJList, and the comments action's data is parsed as ListMasterPJ with no try.
	 */
	public static void getMasterPjList(int page, int pageSize, String flag, final ResponseMoldel<ListMasterPJ> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.getMasterPJList());
		} else {
			String reqBody = RequestEntityBuilder.generateMasterPJList(page, pageSize, flag);
			HttpComponent.post("http://server.example/comments!request.action", reqBody, new HttpResponseHandler() {
				@Override
				public void onSuccess(String response) {

					new ResultParser(response) {
						@Override
						public void onSuccess(String data) {
							ListMasterPJ masterPJs = new Gson().fromJson(data, new TypeToken<ListMasterPJ>() {
							}.getType());//泛型解析
							responseModel.onSuccess(masterPJs);
						}

						@Override
						public void onFail(int size, String strMsg) {
							responseModel.onFailure(size, strMsg);
						}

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

    /**
     * Test mode only logs the master list built for keyword and never calls back. The network path
     * sends page, pageSize, longitude, latitude and keyword to the franchisee action and parses
     * Experiencel.
     */
    public static void getExperience(int page, int pageSize, String longitude, String latitude, String keyword, final ResponseMoldel<Experiencel> responseModel) {
        if (TestData.USE_TEST) {
            Log.e("测量", "测量+++"+ TestData.getMasterList(keyword));
        } else {
            // longitude and latitude travel as strings; nothing here parses, rounds or
            // range-checks them.
            String reqBody = RequestEntityBuilder.genEXperience(page, pageSize, longitude, latitude, keyword);
            HttpComponent.post("http://server.example/franchisee!request.action", reqBody, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String data) {
                            Log.e("测试体验店", "测试1体验店" + response.toString());
                            Log.e("测试体验店", "测试体2验店" + data.toString());
                            // A parse failure or an exception from the caller's onSuccess is
                            // logged and dropped.
                            try {
                                Experiencel masterList = new Gson().fromJson(data, new TypeToken<Experiencel>() {
                                }.getType());//泛型解析
                                responseModel.onSuccess(masterList);
                            } catch (Exception e) {
                                Log.e("错误", "错误 " + e);
                            }
                        }
                        @Override
                        public void onFail(int size, String strMsg) {
                            responseModel.onFailure(size, strMsg);
                            Log.e("体验店", size+"体验店请求错误"+strMsg );
                        }

                        public void onTokenFail() {
                            responseModel.onTokenFail();
                            Log.e("体验店", "体验店请求试误" );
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
    //评论
   public static void getevaluate(int page, int pageSize, String flag, final ResponseMoldel<DeatilsInfo> responseModel) {
        // Sends page, pageSize and flag through genee to the comments action, the same action as
        // getMasterPjList, but parses the data as DeatilsInfo. Test mode sends nothing.
        if (!TestData.USE_TEST) {
            String reqBody= RequestEntityBuilder.genee(page, pageSize, flag);
            HttpComponent.post("http://server.example/comments!request.action", reqBody, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String data) {
                            Log.e("测试体验店评论", "1测试体验店评论" + response.toString());
                            // No try here, so a parse exception leaves the override before the
                            // callback is reached.
                            DeatilsInfo testdata = new Gson().fromJson(data, new TypeToken<DeatilsInfo>() {
                            }.getType());//泛型解析
                            responseModel.onSuccess(testdata);
                            Log.e("测试体验店评论", "33测试体验店评论" + testdata.toString());

                        }
                        @Override
                        public void onFail(int size, String strMsg) {
                            responseModel.onFailure(size, strMsg);
                            Log.e("测试体验店评论", size + "测试体验店评论" + strMsg);
                        }
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                            Log.e("测试体验店评论", "测试体验店评论");
                        }
                    };
                }
                @Override
                public void onFailure(int statusCode) {
                    responseModel.onFailure(statusCode, strErrorMsg);
                    Log.e("测试体验店评论", "测试体验店评论" + statusCode + strErrorMsg);
                }
            });
        }
    }

	/**
	 * Test mode delivers TestData.getMasterList(keyword) and then builds it a second time for the
	 * log. Otherwise the five query values go to generateMasterList, and the quantityUser action's
	 * data is parsed as ListMaster.
	 */
	public static void getMasterList(int page, int pageSize, String longitude, String latitude, String keyword, final ResponseMoldel<ListMaster> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.getMasterList(keyword));
			Log.e("测量", "测量+++"+ TestData.getMasterList(keyword));
		} else {
			String reqBody = RequestEntityBuilder.generateMasterList(page, pageSize, longitude, latitude, keyword);
			HttpComponent.post("http://server.example/quantityUser!request.action", reqBody, new HttpResponseHandler() {
				@Override
				public void onSuccess(String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String data) {
									// Logs the callback's identity, not response content.
									Log.e("测试", "测试" + String.valueOf(responseModel) );
							try {
								ListMaster masterList = new Gson().fromJson(data, new TypeToken<ListMaster>() {
								}.getType());//泛型解析
								responseModel.onSuccess(masterList);
							} catch (Exception e) {
                                Log.e("错误", "错误 " + e);
							}
						}

						@Override
						public void onFail(int size, String strMsg) {
							responseModel.onFailure(size, strMsg);
						}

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
	//盒子优惠
	public static void getHzYh(String flag, final ResponseMoldel<HeZiyhModel> responseModel) {

			// There is no test-mode check, so this posts regardless of USE_TEST. flag goes to
			// genhzyh and the deposit action, and the data is parsed as HeZiyhModel with the
			// shared gson inside a try.
			String reqBody = RequestEntityBuilder.genhzyh(flag);
			HttpComponent.post("http://server.example/deposit!request.action", reqBody, new HttpResponseHandler() {
				@Override
				public void onSuccess(String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String data) {

							Log.e("测试", "测试盒子优惠" + response.toString());
							Log.e("测试盒子", "测试盒子优惠" + data.toString());
							try {
								HeZiyhModel masterList =gson.fromJson(data, HeZiyhModel.class);
								responseModel.onSuccess(masterList);
							} catch (Exception e) {
								Log.e("错误", "错误 " + e);
							}
						}

						@Override
						public void onFail(int size, String strMsg) {
							responseModel.onFailure(size, strMsg);
						}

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

	/**
	 * Test mode delivers TestData.getMyAddrList() and logs it.
	 */
	public static void getAddrList(int page, int pageSize, final ResponseMoldel<ListAddr> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.getMyAddrList());
			Log.e("测试地址", "测试地址" + TestData.getMyAddrList());
		} else {
			String reqBody = RequestEntityBuilder.generateMyAddrList(page, pageSize);
			HttpComponent.post("http://server.example/userAddress!request.action", reqBody, new HttpResponseHandler() {
				@Override
				public void onSuccess(String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String data) {
							// A parse or callback exception is logged; the caller then gets no
							// callback for this reply.
							try {
								ListAddr listAddrList = new Gson().fromJson(data, new TypeToken<ListAddr>() {
								}.getType());//泛型解析
								responseModel.onSuccess(listAddrList);

							} catch (Exception e) {
								Log.e("测试地址", "测试地址" + "response" + e);

							}
							// Written after the try, so the data is logged whether or not parsing
							// succeeded.
							Log.e("测试地址", "测试地址" + "response" + data);
						}
						@Override
						public void onFail(int size, String strMsg) {
							responseModel.onFailure(size, strMsg);
						}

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

	/**
	 * Posts generateDeleteMyAddr(ids) to the userAddress action with no test-mode check. The whole
	 * id list goes into one request, and success is Boolean true.
	 */
	public static void deleteAddr(final List<String> ids, final ResponseMoldel<Object> responseModel) {
		String reqBody = RequestEntityBuilder.generateDeleteMyAddr(ids);
		HttpComponent.post("http://server.example/userAddress!request.action", reqBody, new HttpResponseHandler() {
			@Override
			public void onSuccess(String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String data) {
						responseModel.onSuccess(true);
					}
					@Override
					public void onFail(int size, String strMsg) {
						responseModel.onFailure(size, strMsg);
					}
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

    //设置默认地址接口调用
    public static void generateSetDefaultAddr(final String id, final ResponseMoldel<Object> responseModel) {
        // Same userAddress action with generateSetDefaultAddr(id); no test-mode check, and success
        // is Boolean true with the reply data ignored.
        String reqBody = RequestEntityBuilder.generateSetDefaultAddr(id);
        HttpComponent.post("http://server.example/userAddress!request.action", reqBody, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String data) {
                        responseModel.onSuccess(true);
                    }

                    @Override
                    public void onFail(int size, String strMsg) {
                        responseModel.onFailure(size, strMsg);
                    }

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



	/**
	 * Sends all seven address fields to the userAddress action only when test mode is off; def is
	 * a string passed exactly as given. In test mode no callback runs.
	 */
	public static void updateAddr(String id, String countryId, String name, String tel, String addr, String zipCode, String def, final ResponseMoldel<Object> responseModel) {
		if (!TestData.USE_TEST) {
			String reqBody = RequestEntityBuilder.generateUpdateMyAddr(id, countryId, name, tel, addr, zipCode, def);
			HttpComponent.post("http://server.example/userAddress!request.action", reqBody, new HttpResponseHandler() {
				@Override
				public void onSuccess(String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String data) {
							responseModel.onSuccess(true);
						}

						@Override
						public void onFail(int size, String strMsg) {
							responseModel.onFailure(size, strMsg);
						}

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

	/**
	 * Adds an address through the same userAddress action; success is Boolean true, and test mode
	 * sends nothing.
	 */
	public static void generateaddAddr(String flag, String name, String tel, String address, String postalCode, String def, final ResponseMoldel<Object> responseModel) {
		if (!TestData.USE_TEST) {
			String reqBody = RequestEntityBuilder.generateAddMyAddr(flag, name, tel, address, postalCode, def);
			// The endpoint and the full body are logged before posting.
			Log.e("新增名字地址", "新增名字地址"+"http://server.example/userAddress!request.action" +reqBody);
			HttpComponent.post("http://server.example/userAddress!request.action", reqBody, new HttpResponseHandler() {
				@Override
				public void onSuccess(String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String data) {
							responseModel.onSuccess(true);
						}
						@Override
						public void onFail(int size, String strMsg) {
							responseModel.onFailure(size, strMsg);
						}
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

	/**
	 * Builds the same login body as getUser but has no test-mode branch and posts to the user
	 * action on another host.
	 */
	public static void login(String mobile, String password, final ResponseMoldel<UserInfoModel> responseModel) {
		String entity = RequestEntityBuilder.generateLogin(mobile, password);
		HttpComponent.post("https://api.shop.example/user!request.action", entity,
				new HttpResponseHandler() {
					public void onSuccess(String response) {
						new ResultParser(response) {
							public void onSuccess(String result) {
								Log.e("userInfo", "登录成功");
								Log.e("userInfo", "登录-------------" + "成功");

								// No try around the parse, so a malformed body throws out of this
								// override before the caller is told.
								UserInfoModel model = gson.fromJson(result, UserInfoModel.class);
								responseModel.onSuccess(model);
							}

							public void onFail(int errorCode, String msg) {
								responseModel.onFailure(errorCode, msg);
							}

							public void onTokenFail() {
								responseModel.onTokenFail();
							}
						};
					}

					public void onFailure(int statusCode) {

						responseModel.onFailure(statusCode, strErrorMsg);
					}
				});
		// The trailing return is the method's last statement and does not change the flow.
		return;
	}

	/**
	 * 幸福预约提交
	 * 
	 * @param username
	 * @param phone
	 * @param id
	 * @param responseModel
	 */
	public static void genSubmit(String username, String phone, String id, final ResponseMoldel<Object> responseModel) {
		// Test mode sends nothing. getMusit builds the body from username, phone and id for the
		// subscribe action, and success is Boolean true.
		if (TestData.USE_TEST) {

		} else {
			String entity = RequestEntityBuilder.getMusit(username, phone, id);
			HttpComponent.post("http://api.shop.example/subscribe!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									Log.e("提交预约", response.toString() + "提交预约" + "成功" + result.toString());
									responseModel.onSuccess(true);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
									Log.e("提交预约", errorCode + "提交预约是表白" + msg.toString());
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * 用户信息更新
	 * 
	 * @param username
	 * @param sex
	 * @param age
	 * @param address
	 * @param responseModel
	 */
	public static void generateUpdateUserinfo(String username, String sex, String age, String address,
			final ResponseMoldel<UserInfoModel> responseModel) {
		// Test mode sends nothing. The four profile fields go to generateUpdateUser, and the reply
		// data is parsed as UserInfoModel and passed on.
		if (TestData.USE_TEST) {

		} else {
			String entity = RequestEntityBuilder.generateUpdateUser(username, sex, age, address);
			HttpComponent.post("http://api.shop.example/user!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									UserInfoModel userInfoModel = gson.fromJson(result, UserInfoModel.class);
									responseModel.onSuccess(userInfoModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * 修改密码
	 * 
	 * @param tel
	 * @param verifyCode
	 * @param oldPwd
	 * @param newPwd
	 * @param responseModel
	 */
	public static void generateUpdatePwd(String tel, String verifyCode, String oldPwd, String newPwd,
			final ResponseMoldel<Object> responseModel) {
		// Test mode sends nothing. tel, verifyCode, oldPwd and newPwd go to generateUpdatePwd, and
		// success carries Boolean true with nothing from the reply.
		if (TestData.USE_TEST) {

		} else {
			String entity = RequestEntityBuilder.generateUpdatePwd(tel, verifyCode, oldPwd, newPwd);
			HttpComponent.post("https://api.shop.example/user!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									responseModel.onSuccess(true);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * 添加评论
	 * 
	 * @param subscribeId
	 * @param content
	 * @param responseModel
	 */
	public static void generateaddComments(String subscribeId, String content, final ResponseMoldel<Object> responseModel) {
		// Test mode sends nothing. subscribeId and content are posted to the comments action, and
		// success is Boolean true.
		if (TestData.USE_TEST) {

		} else {
			String entity = RequestEntityBuilder.generateaddComments(subscribeId, content);
			HttpComponent.post("http://api.shop.example/comments!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									Log.e("评论成功", "评论成功" + result.toString());
									responseModel.onSuccess(true);
								}

								public void onFail(int errorCode, String msg) {
									// msg.toString() runs before the callback, so a null msg
									// throws here and responseModel is not told about the failure.
									Log.e("评论成功", errorCode + "评论失败" + msg.toString());
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									Log.e("评论成功", "评论成功onTokenFail");
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {
							Log.e("评论成功", "评论shibaistatusCode");
							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * Test mode sends nothing. content is the whole payload for the feedback action; success is
	 * Boolean true.
	 */
	public static void addFeedback(String content, final ResponseMoldel<Object> responseModel) {
		if (TestData.USE_TEST) {

		} else {
			String entity = RequestEntityBuilder.addFeedback(content);
			HttpComponent.post("http://api.shop.example/feedback!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {

									responseModel.onSuccess(true);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * 首页banner
	 * 
	 * @param responseModel
	 */
	public static void homeShow(final ResponseMoldel<HomeInfoModel> responseModel) {
		// Test mode returns TestData.dataHome() at once. Otherwise the no-argument generateHome
		// body goes to the banner action and is parsed as HomeInfoModel.
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataHome());
		} else {
			String entity = RequestEntityBuilder.generateHome();
			HttpComponent.post("http://api.shop.example/banner!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									HomeInfoModel homeInfoModel = gson.fromJson(result, HomeInfoModel.class);
									responseModel.onSuccess(homeInfoModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}
	
	
	/**
	 * 新的首页banner
	 */
	public static void requestBanner(final ResponseMoldel<NewBannerModel> responseModel) {
			// Posts the same generateHome body to the same banner action as homeShow, with no
			// test-mode check, but parses the data as NewBannerModel.
			String entity = RequestEntityBuilder.generateHome();
			HttpComponent.post("http://api.shop.example/banner!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									NewBannerModel bannerModel = gson.fromJson(result, NewBannerModel.class);
									responseModel.onSuccess(bannerModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		return;
	}
	

	/**
	 * 购商品
	 * 
	 * @param responseModel
	 */
	public static void shangStore(int currentPage, int countPerPage, final ResponseMoldel<ShangStoreInfoModel> responseModel) {
		// Test mode returns TestData.dataShangStore(). currentPage and countPerPage go to the
		// productMain action, which shangDetails also uses.
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataShangStore());
		} else {
			String entity = RequestEntityBuilder.generateShangStore(currentPage, countPerPage);
			HttpComponent.post("http://api.shop.example/productMain!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									ShangStoreInfoModel shangStoreInfoModel = gson.fromJson(result,
											ShangStoreInfoModel.class);
									responseModel.onSuccess(shangStoreInfoModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * 配饰商店
	 * 
	 * @param responseModel
	 */
	public static void peishiStore(String currentPage, String countPerPage, String accessoryTypeId, final ResponseMoldel<PeishiStoreInfoModel> responseModel) {
		// The paging values here are strings, unlike shangStore's ints, and accessoryTypeId is
		// sent alongside them to the accessoryMain action. Test mode returns dataPeishiStore().
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataPeishiStore());
		} else {
			String entity = RequestEntityBuilder.generatePeishiStore(currentPage, countPerPage, accessoryTypeId);
			HttpComponent.post("http://api.shop.example/accessoryMain!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									PeishiStoreInfoModel peishiStoreInfoModel = gson.fromJson(result,
											PeishiStoreInfoModel.class);
									responseModel.onSuccess(peishiStoreInfoModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * 商品详情
	 * 
	 * @param productId
	 * @param responseModel
	 */
	public static void shangDetails(String productId, final ResponseMoldel<ProductInfoModel> responseModel) {
		// Test mode returns dataShangDetails(). productId is the only input, and the data parses
		// as ProductInfoModel.
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataShangDetails());
		} else {
			String entity = RequestEntityBuilder.generateShangDeatails(productId);
			HttpComponent.post("http://api.shop.example/productMain!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									ProductInfoModel productInfoModel = gson.fromJson(result, ProductInfoModel.class);
									responseModel.onSuccess(productInfoModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * 买家秀
	 * 
	 * @param productId
	 * @param responseModel
	 */
	public static void maijiaXiu(String productId, String currentPage, String countPerPage,
                                 final ResponseMoldel<MaijiaxiuInfoModel> responseModel) {
		// Test mode returns dataMaijiaXiu(). productId and the two string paging values go to the
		// buyerShow action, and the data parses as MaijiaxiuInfoModel.
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataMaijiaXiu());

		} else {
			String entity = RequestEntityBuilder.generateMaijiaXiu(productId, currentPage, countPerPage);
			HttpComponent.post("http://api.shop.example/buyerShow!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									// Logged at debug level, unlike most logs in this class, which
									// use error level.
									Log.d("result", result.toString());
									MaijiaxiuInfoModel maijiaxiuInfoModel = gson.fromJson(result,
											MaijiaxiuInfoModel.class);
									responseModel.onSuccess(maijiaxiuInfoModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * 配饰详情
	 * 
	 * @param peishiId
	 * @param responseModel
	 */
	public static void peishiDetails(String peishiId, final ResponseMoldel<PeishiInfoModel> responseModel) {
		// Test mode returns dataPeishiDetails(); otherwise the same accessoryMain action as
		// peishiStore is asked for one item by peishiId.
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataPeishiDetails());
		} else {
			String entity = RequestEntityBuilder.generatePeishiDeatails(peishiId);
			HttpComponent.post("http://api.shop.example/accessoryMain!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									PeishiInfoModel peishiInfoModel = gson.fromJson(result, PeishiInfoModel.class);
									responseModel.onSuccess(peishiInfoModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * The test branch is empty, so no type list is delivered in test mode. The collocationType
	 * action's reply parses as DapeiFanganTypeModel.
	 */
	public static void dapeiFangAnType(final ResponseMoldel<DapeiFanganTypeModel> responseModel) {
		if (TestData.USE_TEST) {

		} else {
			String entity = RequestEntityBuilder.generateDaPeiFangAnType();
			HttpComponent.post("http://api.shop.example/collocationType!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									DapeiFanganTypeModel typeModel = gson.fromJson(result, DapeiFanganTypeModel.class);
									responseModel.onSuccess(typeModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	/**
	 * Test mode returns dataPeishiType(); the accessoryType action takes a no-argument body.
	 */
	public static void peishiType(final ResponseMoldel<PeishiTypeModel> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataPeishiType());
		} else {
			String entity = RequestEntityBuilder.generatePeishiType();
			HttpComponent.post("http://api.shop.example/accessoryType!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									PeishiTypeModel peishiTypeModel = gson.fromJson(result, PeishiTypeModel.class);
									responseModel.onSuccess(peishiTypeModel);
								}

								public void onFail(int errorCode, String msg) {
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	// 新的搭配详情
	public static void dapeiDetails(String id, final ResponseMoldel<CollocationModel> responseModel) {
		// Test mode returns TestData.collocationModel(). Otherwise generateDapeiS(id) goes to the
		// suit action and the data is parsed as CollocationModel.
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.collocationModel());
		} else {
			String entity = RequestEntityBuilder.generateDapeiS(id);
			HttpComponent.post("http://api.shop.example/suit!request.action", entity, new HttpResponseHandler() {
				public void onSuccess(String response) {
					new ResultParser(response) {
						public void onSuccess(String result) {
							Log.e("新的搭配详情", "搭配详情" + result.toString());
							Log.e("新的搭配详情", "搭配" + response.toString());
							// A parse or callback failure is logged, and the caller receives
							// nothing for this reply.
							try {
								CollocationModel collocationModel = gson.fromJson(result, CollocationModel.class);
								responseModel.onSuccess(collocationModel);
							} catch (Exception e) {
								Log.e("搭配详情", "搭配解析哦哦失败++" + e);
							}

						}

						public void onFail(int errorCode, String msg) {
							responseModel.onFailure(errorCode, msg);
						}

						@Override
						public void onTokenFail() {
							responseModel.onTokenFail();
						}
					};
				}

				public void onFailure(int statusCode) {

					responseModel.onFailure(statusCode, strErrorMsg);
				}
			});
		}
		return;

		
	}

	// 幸福搭配
	public static void dapeiFangan(String payStatus, int currentPage, int countPerPage,
			final ResponseMoldel<DaPeifanganInfoModel> responseModel) {
		// Test mode returns dataMyDapeiFangan(). payStatus and the two int paging values go to
		// generateDapeiFangan, which is also posted to the suit action.
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataMyDapeiFangan());
		} else {
			String entity = RequestEntityBuilder.generateDapeiFangan(payStatus, currentPage, countPerPage);
			Log.e("搭配方案请求", "http://api.shop.example/suit!request.action" + "搭配方案请求" + entity);
			HttpComponent.post("http://api.shop.example/suit!request.action", entity,
					new HttpResponseHandler() {
						public void onSuccess(String response) {
							new ResultParser(response) {
								public void onSuccess(String result) {
									Log.e("搭配方案", "搭配方案" + result.toString());
									Log.e("搭配方案", "2222搭配方案" + response.toString());
									DaPeifanganInfoModel daPeifanganInfoModel = gson.fromJson(result,
											DaPeifanganInfoModel.class);
									responseModel.onSuccess(daPeifanganInfoModel);
								}

								public void onFail(int errorCode, String msg) {
									// Logged before the caller is told, so it appears even if the
									// caller's onFailure throws.
									Log.e("推荐数据", "推荐数据+++++失败" + msg);
									responseModel.onFailure(errorCode, msg);
								}

								@Override
								public void onTokenFail() {

									responseModel.onTokenFail();
								}
							};
						}

						public void onFailure(int statusCode) {

							responseModel.onFailure(statusCode, strErrorMsg);
						}
					});
		}
		return;
	}

	//用户获取验证码接口
	public static void generateVerityCode(String phone, final ResponseMoldel<VerityCodeModel> responseMoldel) {
		// No test-mode check. The phone number goes to generateVerifyCoder and the user action,
		// and the data is parsed as VerityCodeModel for the callback, here named responseMoldel.
		String entity = RequestEntityBuilder.generateVerifyCoder(phone);
		HttpComponent.post("http://server.example/user!request.action", entity, new HttpResponseHandler() {
											
			@Override
			public void onSuccess(String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String result) {
						VerityCodeModel model = gson.fromJson(result, VerityCodeModel.class);
						responseMoldel.onSuccess(model);
					}
										
					@Override
					public void onFail(int status, String desc) {
						responseMoldel.onFailure(status, desc);
					}
					
					@Override
					public void onTokenFail() {
						responseMoldel.onTokenFail();
					}
				};
			}
											
			@Override
			public void onFailure(int statusCode) {
				responseMoldel.onFailure(statusCode, strErrorMsg);
			}
		});
	}
	
	//修改手机号接口
		public static void generateRevisePhone(String phonenum ,String code ,String password, final ResponseMoldel<RevisePhoneModel> responseMoldel) {
			// phonenum, code and password go together in one generateChangePhone body, and the
			// reply is parsed as RevisePhoneModel. No test-mode check applies.
			String entity = RequestEntityBuilder.generateChangePhone(phonenum, code, password);
			
			HttpComponent.post("http://server.example/user!request.action", entity, new HttpResponseHandler() {
												
				@Override
				public void onSuccess(String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String result) {
							RevisePhoneModel model = gson.fromJson(result, RevisePhoneModel.class);
							responseMoldel.onSuccess(model);
						}
											
						@Override
						public void onFail(int status, String desc) {
							responseMoldel.onFailure(status, desc);
						}
						
						@Override
						public void onTokenFail() {
							responseMoldel.onTokenFail();
						}
					};
				}
												
				@Override
				public void onFailure(int statusCode) {
					responseMoldel.onFailure(statusCode, strErrorMsg);
				}
			});
		}
	

	/**
	 * 根据购物车ID获取订单号
	 * 
	 */
	public static void getIdLB(String shoppingCartId,
			final ResponseMoldel<DDModel> responseModel) {
		// Only sends outside test mode. shoppingCartId is the only input to genIDlb, and the
		// userOrder action's data becomes a DDModel.
		if (!TestData.USE_TEST) {
			String entity = RequestEntityBuilder.genIDlb(shoppingCartId);

			Log.e("购物车id 获取列表", "购物车id  获取列表http://server.example/userOrder!request.action" + entity);
			HttpComponent.post("http://server.example/userOrder!request.action", entity,
					new HttpResponseHandler() {

						@Override
						public void onSuccess(String response) {

							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									Log.e("购物车", "根据购物车ID 取  订单账号" + result.toString());
									try {
										// The parse and the callback share this try, so a failure
										// in either is logged and the caller is not notified.
										DDModel model = gson.fromJson(result,
												DDModel.class);
										responseModel.onSuccess(model);
									} catch (Exception e) {
										Log.e("购物车", "购物车" + e);
									}
								}

								@Override
								public void onFail(int status, String desc) {
									responseModel.onFailure(status, desc);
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
	
	
	
	
	

	/**
	 * 取消订单
	 * 
	 */
	
	public static void gedelUserOrder(String ddid,
			final ResponseMoldel<Object> responseModel) {
		// Sends genqxdd(ddid) to the userOrder action outside test mode and reports success as
		// Boolean true. It reuses the log tag and text of getIdLB.
		if (!TestData.USE_TEST) {
			String entity = RequestEntityBuilder.genqxdd(ddid);

			Log.e("购物车id 获取列表", "购物车id  获取列表http://server.example/userOrder!request.action" + entity);
			HttpComponent.post("http://server.example/userOrder!request.action", entity,
					new HttpResponseHandler() {

						@Override
						public void onSuccess(String response) {

							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									Log.e("购物车", "取消订单" + result.toString());
									responseModel.onSuccess(true);

								}

								@Override
								public void onFail(int status, String desc) {
									responseModel.onFailure(status, desc);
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
	
	
	

	/**
	 * Test mode returns dataGouwuche(). fitting is the only input, and the shoppingCart action's
	 * data is parsed as GouwucheModel inside a try.
	 */
	public static void getGouwucheList(String fitting,
			final ResponseMoldel<GouwucheModel> responseModel) {
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataGouwuche());

		} else {
			String entity = RequestEntityBuilder.generateGouwuche(fitting);

			HttpComponent.post("http://server.example/shoppingCart!request.action", entity,
					new HttpResponseHandler() {

						@Override
						public void onSuccess(final String response) {

							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									Log.e("获取试穿列表", "获取试穿的列表" + response);
									Log.e("购物车", "购物车接口数据" + result.toString());
									try {
										GouwucheModel model = gson.fromJson(
												result, GouwucheModel.class);
										responseModel.onSuccess(model);
									} catch (Exception e) {
										Log.e("购物车", "购物车" + e);
									}
								}

								@Override
								public void onFail(int status, String desc) {
									responseModel.onFailure(status, desc);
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

	
	
	
	/**
	 * Outside test mode, posts the no-argument getmusics body to the figureSound action and parses
	 * MusicModel with no try around the parse.
	 */
	public static void LuMusic(final ResponseMoldel<MusicModel> responseModel) {
		if (!TestData.USE_TEST) {
			String entity = RequestEntityBuilder.getmusics();

			Log.e("网络请求音乐",
					"http://server.example/figureSound!request.action传值" + entity);
			HttpComponent.post("http://server.example/figureSound!request.action", entity,
					new HttpResponseHandler() {

						@Override
						public void onSuccess(String response) {

							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									MusicModel model = gson.fromJson(result,
											MusicModel.class);
									responseModel.onSuccess(model);
								}

								@Override
								public void onFail(int status, String desc) {
									responseModel.onFailure(status, desc);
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
	
	
	/**
	 * 获取用户优惠卷列表
	 */
	public static void getUserCouponList(final ResponseMoldel<UserCouponInfoModel> responseModel){
		// Test mode returns dataMyUserCoupon(). The generateAllCoupon body takes no input.
		if(TestData.USE_TEST){
			responseModel.onSuccess(TestData.dataMyUserCoupon());
		}else{
			String entity = RequestEntityBuilder.generateAllCoupon();
			
			HttpComponent.post("http://server.example/userCoupon!request.action", entity, new HttpResponseHandler() {
				
				@Override
				public void onSuccess(String response) {
										
					new ResultParser(response) {
						
						@Override
						public void onSuccess(String result) {
							// Logged at verbose level before parsing.
							Log.v("model", result.toString());
							UserCouponInfoModel model = gson.fromJson(result, UserCouponInfoModel.class);
							responseModel.onSuccess(model);
						}
						
						@Override
						public void onFail(int status, String desc) {
							responseModel.onFailure(status, desc);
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
	
	
	/**
	 * 获取用户可用优惠卷
	 */
	public static void getUsableCouponList( List<Integer> shoppingCartIds,String methodMainId,int status,final ResponseMoldel<UserCouponInfoModel> responseModel){
		// Posts the cart ids, methodMainId and status to the userCoupon action with no test-mode
		// check. The reply uses the same UserCouponInfoModel as the full coupon list.
		String entity = RequestEntityBuilder.generateUsableCoupon(shoppingCartIds,methodMainId,status);
		
		HttpComponent.post("http://server.example/userCoupon!request.action", entity, new HttpResponseHandler() {
			
			@Override
			public void onSuccess(String response) {
									
				new ResultParser(response) {
					
					@Override
					public void onSuccess(String result) {
						Log.d("result", "可用优惠券"+result.toString());
						UserCouponInfoModel model = gson.fromJson(result, UserCouponInfoModel.class);
						responseModel.onSuccess(model);
					}
					
					@Override
					public void onFail(int status, String desc) {
						responseModel.onFailure(status, desc);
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
			
	
	/**
	 * 用户使用优惠卷后价格
	 */
	public static void getAppPriceByCoupon(String userCouponId,List<Integer> shoppingCartIds,String methodMainId,int status,final ResponseMoldel<PriceByCouponInfoModel> responseModel){
		// Takes the same inputs as getUsableCouponList plus userCouponId and posts to the same
		// action; the reply parses as PriceByCouponInfoModel.
		String entity = RequestEntityBuilder.generateAppPriceByCoupon(userCouponId,shoppingCartIds,methodMainId,status);
		
		HttpComponent.post("http://server.example/userCoupon!request.action", entity, new HttpResponseHandler() {
			
			@Override
			public void onSuccess(String response) {
									
				new ResultParser(response) {
					
					@Override
					public void onSuccess(String result) {
						Log.e("根据优惠劵计算价格", "跟军优惠劵计算价格成功"+response.toString());
						Log.e("根据优惠劵计算价格", "跟军优惠劵计算价格成功"+result.toString());

						PriceByCouponInfoModel model = gson.fromJson(result, PriceByCouponInfoModel.class);
						responseModel.onSuccess(model);
					}
					
					@Override
					public void onFail(int status, String desc) {
						responseModel.onFailure(status, desc);
						Log.e("根据优惠劵计算价格", status+"onFail"+desc);
					}
					
					@Override
					public void onTokenFail() {
						responseModel.onTokenFail();
						Log.e("根据优惠劵计算价格", "onTokenFail");
					}
				};
			}
			
			@Override
			public void onFailure(int statusCode) {
				responseModel.onFailure(statusCode, strErrorMsg);
				Log.e("根据优惠劵计算价格", statusCode+"onFail"+strErrorMsg);
			}
		});
	}
	
	
	
	
	
	
	
	/**
	 * 获取个人订单数据
	 * 
	 */
	public static void getUserOrderList(int currentPage,int countPerPage,int status,
			final ResponseMoldel<UserOrderInfoModel> responseModel) {
		// Test mode returns dataMyOrder(). currentPage, countPerPage and status go to
		// generateUserOrderList.
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataMyOrder());

		} else {
			String entity = RequestEntityBuilder.generateUserOrderList(currentPage,countPerPage,status);
			HttpComponent.post("http://server.example/userOrder!request.action", entity, new HttpResponseHandler() {
													
				@Override
				public void onSuccess(String response) {
														
					new ResultParser(response) {
														
						@Override
						public void onSuccess(String result) {
							Log.e("订单状态", "获取订单+++++++"
									+ result.toString());

							Log.e("订单", "订单素具" + response.toString());
							// An exception from parsing or from the caller's onSuccess is logged
							// and dropped.
							try {
								UserOrderInfoModel model = gson.fromJson(result,UserOrderInfoModel.class);
								responseModel.onSuccess(model);

							} catch (Exception e) {
								Log.e("测试数据", "数据位空" + e);
							}
							
						}

						@Override
						public void onFail(int status, String desc) {
							responseModel.onFailure(status, desc);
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

	/**
	 * 更新订单支付方式接口
	 * 
	 * @param orderId
	 * @param paymentType
	 * @param responseModel
	 */
	public static void changeOrderPayType(String orderId, int paymentType,final ResponseMoldel<Object> responseModel) {
		// Posts orderId and the int paymentType to the userOrder action; success is Boolean true.
		// There is no test-mode check.
		String entity = RequestEntityBuilder.generateUpdatePayType(orderId, paymentType);
		
		HttpComponent.post("http://server.example/userOrder!request.action", entity, new HttpResponseHandler() {
													
			@Override
			public void onSuccess(String response) {
				
				new ResultParser(response) {
					
					@Override
					public void onSuccess(String result) {
						responseModel.onSuccess(true);
					}
					
					@Override
					public void onFail(int status, String desc) {
						responseModel.onFailure(status, desc);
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
	
	
	/**
	 * 更改定单状态
	 * 
	 */
	public static void updateOrderStatus(int orderNo, int status,
			final ResponseMoldel<Object> responseModel) {
		// orderNo is an int here, unlike the String order numbers elsewhere; the endpoint and body
		// are logged before posting.
		String entity = RequestEntityBuilder.generateOrderStatus(orderNo, status);
		Log.e("更改订单状态", "更改订单状态http://server.example/userOrder!request.action"+entity);
		HttpComponent.post("http://server.example/userOrder!request.action", entity, new HttpResponseHandler() {
												
			@Override
			public void onSuccess(String response) {
												
				new ResultParser(response) {
					@Override
					public void onSuccess(String result) {
						Log.e("订单状态", "更改订单状态成功"+response.toString());
						responseModel.onSuccess(true);
					}
										
					@Override
					public void onFail(int status, String desc) {
						responseModel.onFailure(status, desc);
						Log.e("订单状态", "onFail更改订单状态" + desc);
					}
										
					@Override
					public void onTokenFail() {
						responseModel.onTokenFail();
						Log.e("订单状态", "更改订单状态onTokenFail");
					}
				};
			}
											
			@Override
			public void onFailure(int statusCode) {
				responseModel.onFailure(statusCode, strErrorMsg);
				Log.e("订单状态", "更改订单状态onFailure" + strErrorMsg);
			}
		});
	}
	
	
	/**
	 * 删除订单接口
	 * 
	 * @param orderNo
	 * @param responseModel
	 */
	public static void delUserOrder(String orderNo,
			final ResponseMoldel<Object> responseModel) {
		// Deletes by String orderNo via generateDelUserOrder on the userOrder action; success is
		// Boolean true.
		String entity = RequestEntityBuilder.generateDelUserOrder(orderNo);
		
		HttpComponent.post("http://server.example/userOrder!request.action", entity, new HttpResponseHandler() {
												
			@Override
			public void onSuccess(String response) {
										
				new ResultParser(response) {
					
					@Override
					public void onSuccess(String result) {

						responseModel.onSuccess(true);
					}
					
					@Override
					public void onFail(int status, String desc) {
						responseModel.onFailure(status, desc);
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
		/**
		 * 获取验证码接口
		 */

		
		public static void genCodeX(String phone,
				final ResponseMoldel<YZMModel> responseModel) {
			// Sends geCodeS(phone) to the user action and parses YZMModel; no test-mode check
			// applies.
			String entity = RequestEntityBuilder.geCodeS(phone);
			
			HttpComponent.post("http://server.example/user!request.action", entity, new HttpResponseHandler() {
													
				@Override
				public void onSuccess(String response) {
														
					new ResultParser(response) {
														
						@Override
						public void onSuccess(String result) {
							Log.e("获取验证码", "获取验证码"+result);
							YZMModel model = gson.fromJson(result, YZMModel.class);
							responseModel.onSuccess(model);							
						}
													
						@Override
						public void onFail(int status, String desc) {
							responseModel.onFailure(status, desc);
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
		
		
		
		
		/**
		 * 获取个人资料
		 */

		
		public static void genGRXX(final String phone,
				final ResponseMoldel<UserInfoModel> responseModel) {
			// phone goes to geGJXX and is logged with the endpoint, and the reply is parsed as
			// UserInfoModel.
			String entity = RequestEntityBuilder.geGJXX(phone);
			Log.e("根据个人信息查看", "查看个人信息http://server.example/user!request.action"+entity);
			HttpComponent.post("http://server.example/user!request.action", entity, new HttpResponseHandler() {
													
				@Override
				public void onSuccess(String response) {
														
					new ResultParser(response) {
														
						@Override
						public void onSuccess(String result) {
							Log.e("获取验证码", "查看管家信息"+result);
							UserInfoModel model = gson.fromJson(result, UserInfoModel.class);
							responseModel.onSuccess(model);							
						}
													
						@Override
						public void onFail(int status, String desc) {
							responseModel.onFailure(status, desc);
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
	
	
	/**
	 * 第三方登陆
	 * @param type
	 * @param uid
	 * @param responseModel
	 */
	public static void thridLogin(String type, String uid, final ResponseMoldel<UserInfoModel> responseModel) {
		// Test mode returns TestData.dataLogin(), the same canned user as getUser. type and uid go
		// to generateThridLogin.
		if (TestData.USE_TEST) {
			responseModel.onSuccess(TestData.dataLogin());
		} else {
			String entity = RequestEntityBuilder.generateThridLogin(type, uid);
			HttpComponent.post("http://server.example/user!request.action", entity, new HttpResponseHandler() {
													
					@Override
					public void onSuccess(final String response) {
						new ResultParser(response) {
							
							@Override
							public void onSuccess(String result) {
								UserInfoModel model = gson.fromJson(result, UserInfoModel.class);
								responseModel.onSuccess(model);
							}
					
							@Override
							public void onFail(int status, String desc) {
								responseModel.onFailure(status, desc);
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

    /**
     * 绑定其他账号（第三方）
     * @param type
     * @param openId
     * @param nickName
     * @param headImg
     * @param mobile
     * @param password
     * @param code
     * @param responseModel
     */
    public static void bindMobile(String type, String openId, String nickName, String headImg, String mobile, String password, String code, final ResponseMoldel<UserInfoModel> responseModel) {
        // Test mode returns dataLogin(). All seven binding fields go into one generateBindMobile
        // body.
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.dataLogin());
        } else {
            String entity = RequestEntityBuilder.generateBindMobile(type, openId, nickName, headImg, mobile, password, code);
            HttpComponent.post("https://api.shop.example/user!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String response) {
                            // The override's parameter response hides the outer one, so this
                            // parses the data string ResultParser extracted, not the raw reply.
                            UserInfoModel responseModel1 = gson.fromJson(response, UserInfoModel.class);
                            responseModel.onSuccess(responseModel1);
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
                public void onFailure(int responseCode) {
                    responseModel.onFailure(responseCode, strErrorMsg);
                }
            });
        }
    }

    /**
     * 获取验证码
     *
     * @param action        请求code的方式
     * @param mobile
     * @param responseModel
     */
    public static void getCode(String action,String mobile, final ResponseMoldel<String> responseModel) {
        // action and mobile both go to generateGetCode. Only the code string from the
        // YanzhengmaModel reply reaches the caller, not the whole model.
        String entity = RequestEntityBuilder.generateGetCode(action,mobile);

        HttpComponent.post("http://api.shop.example/user!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String response) {
                        YanzhengmaModel titleItemModels = gson.fromJson(response, YanzhengmaModel.class);
                        // If the data is empty, Gson yields null and getCode() throws before the
                        // callback runs.
                        responseModel.onSuccess(titleItemModels.getCode());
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
            public void onFailure(int responseCode) {
                responseModel.onFailure(responseCode, strErrorMsg);
            }
        });

    }

    /**
     * 获取验证码
     * @param action
     * @param mobile
     * @param responseModel
     */
    public static void getSMSCode(String action,String mobile, final ResponseMoldel<String> responseModel) {
        // Builds the same request as getCode, with the same builder and action, and returns the
        // same extracted code field.
        String entity = RequestEntityBuilder.generateGetCode(action,mobile);

        HttpComponent.post("http://api.shop.example/user!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String response) {
                        YanzhengmaModel titleItemModels = gson.fromJson(response, YanzhengmaModel.class);
                        responseModel.onSuccess(titleItemModels.getCode());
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
            public void onFailure(int responseCode) {
                responseModel.onFailure(responseCode, strErrorMsg);
            }
        });

    }

    /**
     * 忘记密码
     * @param mobile
     * @param password
     * @param code
     * @param responseModel
     */
    public static void forgetPwd(String mobile, String password, String code, final ResponseMoldel responseModel) {
        // The callback is a raw ResponseMoldel, so onSuccess accepts the Boolean true sent here
        // without any type argument.
        String entity = RequestEntityBuilder.generateForgetPwd(mobile, password, code);


        HttpComponent.post("https://api.shop.example/user!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String response) {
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
            public void onFailure(int responseCode) {
                responseModel.onFailure(responseCode, strErrorMsg);
            }
        });
    }

    /**
     * 注册
     * @param mobile
     * @param password
     * @param code
     * @param responseModel
     */
    public static void register(String mobile, String password, String code, final ResponseMoldel<UserInfoModel> responseModel) {
        // Registers with mobile, password and code and parses the reply as UserInfoModel, the same
        // model login returns.
        String entity = RequestEntityBuilder.generateRegister(mobile, password, code);

        HttpComponent.post("https://api.shop.example/user!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String response) {
                        UserInfoModel responseModel1 = gson.fromJson(response, UserInfoModel.class);
                        responseModel.onSuccess(responseModel1);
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
            public void onFailure(int responseCode) {
                responseModel.onFailure(responseCode, strErrorMsg);
            }
        });
    }

    /**
     * 删除购物车礼品
     *
     * @param ids
     * @param responseModel
     */
    public static void deleteShoppingCart(List<Integer> ids, final ResponseMoldel<Object> responseModel) {

        // The whole list of ids goes into one generateDeleteShopCart body; success is Boolean
        // true.
        String entity = RequestEntityBuilder.generateDeleteShopCart(ids);

        HttpComponent.post("http://api.shop.example/shoppingCart!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String response) {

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
            public void onFailure(int responseCode) {
                responseModel.onFailure(responseCode, strErrorMsg);
            }
        });


    }

    /**
     * 修改数量
     *
     * @param id
     * @param quantity      数量
     * @param responseModel
     */
    public static void updateShoppingCartNumber(int id, int quantity, final ResponseMoldel<Object> responseModel) {
        // Logs id and quantity before building the body; quantity is sent as given, with no range
        // check here.
        Log.e("船只", "Model++++" + id + "修改数量" + quantity);
        String entity = RequestEntityBuilder.generateUpdateShopCartNumber(id, quantity);

        HttpComponent.post("http://api.shop.example/shoppingCart!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String response) {
                        // response here is the extracted data, because the override's parameter
                        // shadows the outer reply.
                        Log.e("才、修改购物车数量", "购物车数量" + response.toString());
                        responseModel.onSuccess(true);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        responseModel.onFailure(code, msg);
                        Log.e("修改失败", code + "++++修改 失败" + msg);
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                    }
                };
            }

            @Override
            public void onFailure(int responseCode) {
                responseModel.onFailure(responseCode, strErrorMsg);
            }
        });


    }

    /**
     * 请求订单优惠折扣
     *
     * @param responseModel return FullCutModel
     */
    public static void FullcutDd(final ResponseMoldel<FullCutModel> responseModel) {
        // The no-argument genFullcutDd body is logged and posted to the userOrder action, and the
        // data is parsed as FullCutModel.
        String entity = RequestEntityBuilder.genFullcutDd();
        Log.e("请求订单优惠折扣","请求订单优惠折扣");
        Log.e("查看折扣优惠","查看折扣优惠http://api.shop.example/userOrder!request.action"+entity);
        HttpComponent.post("http://api.shop.example/userOrder!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("查看折扣优惠","查看折扣优惠"+response.toString());
                        FullCutModel Fullcu = gson.fromJson(response, FullCutModel.class);
                        responseModel.onSuccess(Fullcu);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        responseModel.onFailure(code, msg);
                        Log.e("修改失败", code + "++++修改 失败" + msg);
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                    }
                };
            }

            @Override
            public void onFailure(int responseCode) {
                responseModel.onFailure(responseCode, strErrorMsg);
            }
        });
    }

    /**
     * @param ids            购物车id
     * @param methodId
     * @param type
     * @param paymentType
     * @param paymentPrice   支付价格
     * @param discountPrice
     * @param totalPrice
     * @param responseModel
     */
    public static void orderCommit(List<Integer> ids, String methodId, String type, int paymentType, String paymentPrice, String discountPrice, String totalPrice, String userCouponId, String userAddressId, String mark, String fittingNo, final ResponseMoldel<PropertyModel> responseModel) {


        // All eleven order fields go into one generateOrderCommitByShopCart body; the prices are
        // strings and paymentType an int, passed through unchanged.
        String entity = RequestEntityBuilder.generateOrderCommitByShopCart(ids, methodId, type, paymentType, paymentPrice, discountPrice, totalPrice, userCouponId, userAddressId, mark, fittingNo);
        Log.e("打印参数", "打印支付参数http://api.shop.example/userOrder!request.action" + entity);
        HttpComponent.post("http://api.shop.example/userOrder!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(final String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        // logs the raw response, then the parsed result
                        Log.e("支付", "支付成功++++" + response);
                        Log.e("支付", "支付成功++++++++==========================" + response.toString());
                        // The parsed PropertyModel is handed back. No try surrounds it, so a
                        // malformed reply throws out of this override.
                        PropertyModel p = gson.fromJson(result, PropertyModel.class);
                        responseModel.onSuccess(p);
                        Log.e("支付", "支付成功-制度 ---" + result.toString());

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        responseModel.onFailure(code, msg);

                        Log.e("支付", "支付失败==" + msg);
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("支付", "支付失败==");
                    }
                };
            }

            @Override
            public void onFailure(int responseCode) {
                responseModel.onFailure(responseCode, strErrorMsg);
            }
        });

    }

    /**
     *
     * @param phone
     * @param pl
     * @param adress
     * @param bphone
     * @param name
     * @param responseModel
     */
    public static void XorderCommit(String phone, String pl,String adress,String bphone,String name, final ResponseMoldel<HeZiModel> responseModel) {


        // Five strings go to genHeZi and are posted to the questionnaire action; the reply parses
        // as HeZiModel.
        String entity = RequestEntityBuilder.genHeZi(phone, pl,adress,bphone,name);
        Log.e("打印参数", "打印支付参数http://api.shop.example/questionnaire!request.action" + entity);
        HttpComponent.post("http://api.shop.example/questionnaire!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(final String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        // logs the raw response, then the parsed result
                        Log.e("支付", "支付成功++++" + response);
                        Log.e("支付", "支付成功++++++++==========================" + response.toString());
                        HeZiModel p = gson.fromJson(result, HeZiModel.class);
                        responseModel.onSuccess(p);
                        Log.e("支付", "支付成功-制度 ---" + result.toString());

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        responseModel.onFailure(code, msg);

                        Log.e("支付", "支付失败==" + msg);
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("支付", "支付失败==");
                    }
                };
            }

            @Override
            public void onFailure(int responseCode) {
                responseModel.onFailure(responseCode, strErrorMsg);
            }
        });

    }

    /**
     *
     * @param id
     * @param type
     * @param number
     * @param status
     * @param size
     * @param responseModel
     */
    public static void Shopping(int id, int type, int number,int status,int size, final ResponseMoldel<Details> responseModel) {

        // id, type, number, status and size go to getShopping, and the shoppingCart action's data
        // parses as Details.
        String entity = RequestEntityBuilder.getShopping(id, type,number,status,size);

        HttpComponent.post("http://api.shop.example/shoppingCart!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String response) {

                        Details de = gson.fromJson(response, Details.class);
                        responseModel.onSuccess(de);
                        Log.e("新购买", "新购买+++++" + response);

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
            public void onFailure(int responseCode) {
                responseModel.onFailure(responseCode, strErrorMsg);
            }
        });
    }

    /**
     *
     * @param id
     * @param type
     * @param number
     * @param status
     * @param responseModel
     */
    public static void Shoppings(int id, int type, int number,int status, final ResponseMoldel<Details> responseModel) {
        // Same as Shopping without size, using getShoppings.
        String entity = RequestEntityBuilder.getShoppings(id, type,number,status);
        HttpComponent.post("http://api.shop.example/shoppingCart!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String response) {

                        Details de = gson.fromJson(response, Details.class);
                        responseModel.onSuccess(de);
                        Log.e("新购买", "新购买+++++" + response);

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
            public void onFailure(int responseCode) {
                responseModel.onFailure(responseCode, strErrorMsg);
            }
        });
    }


    /**
     * 添加到购物车
     *
     * @param id            商品id
     * @param num
     * @param values
     * @param status
     * @param responseModel
     */
    public static void addToShoppingCart(String id, String num, List<Integer> values, int status, final ResponseMoldel<GouWuCheSucessinfoModle> responseModel) {

        // id and num are strings while values is a list of ints; all go with status into one
        // generateAddToGouwuche body.
        String entity = RequestEntityBuilder.generateAddToGouwuche(id, num, values, status);

        HttpComponent.post("http://api.shop.example/shoppingCart!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String response) {

                        GouWuCheSucessinfoModle responseModel1 = gson.fromJson(response, GouWuCheSucessinfoModle.class);

                        responseModel.onSuccess(responseModel1);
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
            public void onFailure(int responseCode) {
                responseModel.onFailure(responseCode, strErrorMsg);
            }
        });
    }

    /**
     *
     * @param responseModel
     */
    public static void consulting(final ResponseMoldel<Object> responseModel) {

        // Posts the no-argument generateConsulting body to the adminUser action; success is
        // Boolean true.
        String entity = RequestEntityBuilder.generateConsulting();
        HttpComponent.post("http://api.shop.example/adminUser!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String response) {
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
            public void onFailure(int responseCode) {
                responseModel.onFailure(responseCode, strErrorMsg);
            }
        });
    }

    /*
    * 我的订单详情
    * */
    public static void getwebgetUserOrder(int id, final ResponseMoldel<UserOrderContent> responseModel) {
        // Outside test mode, sends the int order id through generatewebgetUserOrder, and the data
        // parses as UserOrderContent.
        if (!TestData.USE_TEST) {
            String entity = RequestEntityBuilder.generatewebgetUserOrder(id);
            HttpComponent.post("http://api.shop.example/userOrder!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String response) {
                            Log.d("msg", response.toString());
                            UserOrderContent responseModel1 = gson.fromJson(response, UserOrderContent.class);
                            responseModel.onSuccess(responseModel1);
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            Log.d("msg", msg);
                            responseModel.onFailure(code, msg);
                        }

                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                        }
                    };
                }

                @Override
                public void onFailure(int responseCode) {
                    responseModel.onFailure(responseCode, strErrorMsg);
                }
            });

        }
    }

    /**
     *
     * @param responseModel
     */
    public static void requestSendMsg(final ResponseMoldel<Object> responseModel) {
        // Outside test mode, posts generateSendMsg to the adminUser action. Only token and
        // transport failures reach responseModel; the parsed success and fail outcomes are logged
        // and the caller is not called.
        if (!TestData.USE_TEST) {
            String entity = RequestEntityBuilder.generateSendMsg();
            HttpComponent.post("http://api.shop.example/adminUser!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String response) {
                            // Nothing is passed to responseModel on this path.
                            Log.d("huifu", "onSuccess");
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            Log.d("huifu", msg);
                        }

                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                        }
                    };
                }

                @Override
                public void onFailure(int responseCode) {
                    responseModel.onFailure(responseCode, strErrorMsg);
                }
            });
        }

    }


    /**
     * Outside test mode, geGuanjia(id) goes to the quantityUser action, and the data parses as
     * GuanjiaModel.
     */
    public static void genGuanjia(String id, final ResponseMoldel<GuanjiaModel> responseModel) {

        if (!TestData.USE_TEST) {
            String entity = RequestEntityBuilder.geGuanjia(id);
            HttpComponent.post("http://api.shop.example/quantityUser!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String response) {
                            Log.e("管家信息 ", "管家信息" + response.toString());
                            GuanjiaModel d = gson.fromJson(response, GuanjiaModel.class);
                            responseModel.onSuccess(d);
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            responseModel.onFailure(code, msg);
                            Log.e("预约接口 ", code + "预约55555555555555555" + msg.toString());
                        }

                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                            Log.e("预约接口 ", "onTokenFail体验店预约接口");
                        }
                    };
                }

                @Override
                public void onFailure(int responseCode) {
                    Log.e("体验店详情 ", "onFailure体验店失败数据" + responseCode);
                    responseModel.onFailure(responseCode, strErrorMsg);
                }
            });
        }
    }

    /* 获取标签信息
     *
     */
    public static void genBiaoqian(String type,final ResponseMoldel<BqModel> responseModel) {

        // No test-mode check. type goes to geBQ, and the productComments action's data parses as
        // BqModel.
        String entity = RequestEntityBuilder.geBQ(type);
        HttpComponent.post("http://service.example/productComments!request.action", entity,  new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("获取标签信息 ", "标签信息" + response.toString());
                        BqModel model = gson.fromJson(result, BqModel.class);
                        responseModel.onSuccess(model);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        responseModel.onFailure(errorCode, msg);
                        Log.e("预约接口 ", errorCode+"预约55555555555555555"+msg.toString());
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("预约接口 ", "onTokenFail体验店预约接口");
                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                Log.e("体验店详情 ", "onFailure体验店失败数据" + statusCode);
                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });
    }
    /* 管家评价
     *
     */
    public static void genEvaluate(String id,String fen,String pingjia,String bh,String khid,
                                   String productIdList,String qudzid,final ResponseMoldel<Object> responseModel) {

        // All seven values go to geEvaluate and the same productComments action as genBiaoqian;
        // success is Boolean true.
        String entity = RequestEntityBuilder.geEvaluate(id,fen,pingjia,bh,khid,productIdList,qudzid);
        Log.e("管家信息", "评论接口http://service.example/productComments!request.action"+entity);
        HttpComponent.post("http://service.example/productComments!request.action", entity,  new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("管家信息 ", "管家评价星星"+ response.toString());
                        responseModel.onSuccess(true);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        responseModel.onFailure(errorCode, msg);
                        Log.e("预约接口 ", errorCode+"预约55555555555555555"+msg.toString());
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("预约接口 ", "onTokenFail体验店预约接口");
                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                Log.e("体验店详情 ", "onFailure体验店失败数据" + statusCode);
                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });
    }

    /* 设置上门地址
     *取货地址接口
     */
    public static void genSJDZ(int id,String name,String phone,String address,String getTime,
                                String productIdList,String fittingNo,int type,final ResponseMoldel<XqdzModel> responseModel) {

        // Sends the pickup details, including an int id and an int type, to the refundAddress
        // action; the data parses as XqdzModel, the same model genJhhh returns.
        String entity = RequestEntityBuilder.geqjdz(id,name,phone,address,getTime,productIdList,fittingNo,type);
        Log.e("管家信息", "取货地址接口http://service.example/refundAddress!request.action"+entity);
        HttpComponent.post("http://service.example/refundAddress!request.action", entity,  new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("获取地址状态 ", "获取地址状态"+response.toString());
                        XqdzModel model = gson.fromJson(result, XqdzModel.class);
                        responseModel.onSuccess(model);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        responseModel.onFailure(errorCode, msg);
                        Log.e("预约接口 ", errorCode+"预约55555555555555555"+msg.toString());
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("预约接口 ", "onTokenFail体验店预约接口");
                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                Log.e("体验店详情 ", "onFailure体验店失败数据" + statusCode);
                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });
    } /* 申请退款理由
     *
     */
    public static void genSQTK(int id,int khid,String bh,String cpids,int adressid,String tkly,
                                final ResponseMoldel<Object> responseModel) {

        // Refund request: the int and string values go to getkly and the refundMoney action;
        // success is Boolean true.
        String entity = RequestEntityBuilder.getkly(id,khid,bh,cpids,adressid,tkly);
        Log.e("管家信息", "取货地址接口http://service.example/refundMoney!request.action"+entity);
        HttpComponent.post("http://service.example/refundMoney!request.action", entity,  new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("申请退款星星 ", "申请退款星星"+response.toString());
                        responseModel.onSuccess(true);
                    }
                    @Override
                    public void onFail(int errorCode, String msg) {
                        responseModel.onFailure(errorCode, msg);
                        Log.e("预约接口 ", errorCode+"预约55555555555555555"+msg.toString());
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("预约接口 ", "onTokenFail体验店预约接口");
                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                Log.e("体验店详情 ", "onFailure体验店失败数据" + statusCode);
                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });
    }
    /* 请求尺码
     *
     */
    public static void genSPCM(String id,final ResponseMoldel<CMInfo> responseModel) {

        // Outside test mode, gespcm(id) goes to the productStorage action, and the reply parses as
        // CMInfo.
        if (!TestData.USE_TEST) {
            String entity = RequestEntityBuilder.gespcm(id);
            Log.e("请求尺码", "请求尺码http://service.example/productStorage!request.action" + entity);
            HttpComponent.post("http://service.example/productStorage!request.action", entity, new HttpResponseHandler() {

                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {
                            Log.e("获取尺码信息 ", "获取尺码信息" + response.toString());
                            CMInfo model = gson.fromJson(result, CMInfo.class);
                            responseModel.onSuccess(model);
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {
                            responseModel.onFailure(errorCode, msg);
                            Log.e("预约接口 ", errorCode + "预约55555555555555555" + msg.toString());
                        }

                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                            Log.e("预约接口 ", "onTokenFail体验店预约接口");
                        }
                    };
                }

                @Override
                public void onFailure(int statusCode) {
                    Log.e("体验店详情 ", "onFailure体验店失败数据" + statusCode);
                    responseModel.onFailure(statusCode, strErrorMsg);
                }
            });
        }
    }
    /* 申请换货
     *
     */
    public static void genSQHH(int id,String bh,int adressid,String cmid,String ids,String hhly,
                                final ResponseMoldel<Object> responseModel) {

        // Exchange request through gesqhh to the refundChange action; success is Boolean true.
        String entity = RequestEntityBuilder.gesqhh(id,bh,adressid,cmid,ids,hhly);
        Log.e("管家信息", "取货地址接口http://service.example/refundChange!request.action"+entity);
        HttpComponent.post("http://service.example/refundChange!request.action", entity,  new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("申请换货理由 ", "申请换货理由"+response.toString());
                        responseModel.onSuccess(true);
                    }
                    @Override
                    public void onFail(int errorCode, String msg) {
                        responseModel.onFailure(errorCode, msg);
                        Log.e("预约接口 ", errorCode+"预约55555555555555555"+msg.toString());
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("预约接口 ", "onTokenFail体验店预约接口");
                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                Log.e("体验店详情 ", "onFailure体验店失败数据" + statusCode);
                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });
    }
    /* 设置支付方式
     *
     */
    public static void genSZZFFS(String bh,String fs,final ResponseMoldel<Object> responseModel) {

        // bh and fs go to geszzfs and the userOrder action; success is Boolean true.
        String entity = RequestEntityBuilder.geszzfs(bh,fs);
        Log.e("管家信息", "取货地址接口http://service.example/userOrder!request.action"+entity);
        HttpComponent.post("http://service.example/userOrder!request.action", entity,  new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("支付方式成功 ", "支付方式成功"+ response.toString());
                        responseModel.onSuccess(true);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        responseModel.onFailure(errorCode, msg);
                        Log.e("预约接口 ", errorCode+"预约55555555555555555"+msg.toString());
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("预约接口 ", "onTokenFail体验店预约接口");
                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                Log.e("体验店详情 ", "onFailure体验店失败数据" + statusCode);
                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });
    }
    /* 管家信息
     *
     */
    public static void genGjxxs(String ids,final ResponseMoldel<GJXXsModel> responseModel) {

        // ids is a single string given to geGjxxs; the questionaireSteward action's data parses as
        // GJXXsModel.
        String entity = RequestEntityBuilder.geGjxxs(ids);
        Log.e("管家信息", "管家信息http://service.example/questionaireSteward!request.action"+entity);
        HttpComponent.post("http://service.example/questionaireSteward!request.action", entity,  new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("管家头像等信息 ", "管家头像等信息"+response.toString());
                        GJXXsModel model = gson.fromJson(result, GJXXsModel.class);
                            responseModel.onSuccess(model);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        responseModel.onFailure(errorCode, msg);
                        Log.e("管家头像等信息 ", errorCode+"管家头像等信息"+msg.toString());
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("管家头像等信息 ", "管家头像等信息sn");
                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                Log.e("体验店详情 ", "onFailure体验店失败数据" + statusCode);
                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });
    }

    /* 获取盒子价格
     *
     */
    public static void genHzprice(final ResponseMoldel<HzpriceModel> responseModel) {
        // The builder gets a fixed argument, so the body never varies with caller input; the
        // constantInfo reply parses as HzpriceModel.
        String entity = RequestEntityBuilder.geHzprice("1");
            Log.e("获取盒子价格", "获取盒子价格http://service.example/constantInfo!request.action"+entity);
            HttpComponent.post("http://service.example/constantInfo!request.action", entity, new HttpResponseHandler() {
                    @Override
                    public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {
                            Log.e("获取盒子价格 ", "获取盒子价格"+response.toString());
                            HzpriceModel model = gson.fromJson(result, HzpriceModel.class);
                            responseModel.onSuccess(model);
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {
                            responseModel.onFailure(errorCode, msg);
                            Log.e("管家头像等信息 ", errorCode+"管家头像等信息"+msg.toString());
                        }

                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                            Log.e("管家头像等信息 ", "管家头像等信息sn");
                        }
                        };
                    }

                @Override
                public void onFailure(int statusCode) {
                    Log.e("体验店详情 ", "onFailure体验店失败数据" + statusCode);
                    responseModel.onFailure(statusCode, strErrorMsg);
                }
            });

    }
    /* 获取套装列表
     *
     */
    public static void genClothing(String currentPage,String countPerPage,final ResponseMoldel<LBInfo> responseModel) {
        // currentPage and countPerPage are strings; the productSuit action's data parses as
        // LBInfo.
        String entity = RequestEntityBuilder.geCloth(currentPage,countPerPage);
            Log.e("获取套装列表", "获取套装列表http://service.example/productSuit!request.action"+entity);
            HttpComponent.post("http://service.example/productSuit!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {
                            Log.e("获取套装列表 ", "获取套装列表"+response.toString());
                            LBInfo model = gson.fromJson(result, LBInfo.class);
                            responseModel.onSuccess(model);
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {
                            responseModel.onFailure(errorCode, msg);
                            Log.e("获取套装列表 ", errorCode+"获取套装列表"+msg.toString());
                        }

                        @Override
                        public void onTokenFail() {
                            responseModel.onTokenFail();
                            Log.e("获取套装列表 ", "获取套装列表");
                        }
                    };
                }
                @Override
                public void onFailure(int statusCode) {
                    Log.e("获取套装列表 ", "onFailure获取套装列表失败数据" + statusCode);
                    responseModel.onFailure(statusCode, strErrorMsg);
                }
            });

    }
    /* 获取套装详情列表
     *
     */
    public static void genTzxq(String ids,final ResponseMoldel<TzxqInfo> responseModel) {
        // Same productSuit action as genClothing, with geTzxq(ids) as the body and TzxqInfo as the
        // result.
        String entity = RequestEntityBuilder.geTzxq(ids);
        Log.e("获取套装详情列表", "获取套装详情http://service.example/productSuit!request.action"+entity);
        HttpComponent.post("http://service.example/productSuit!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("获取套装详情 ", "获取套装详情列表"+response.toString());
                        TzxqInfo model = gson.fromJson(result, TzxqInfo.class);
                        responseModel.onSuccess(model);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        responseModel.onFailure(errorCode, msg);
                        Log.e("获取套装详情列表 ", errorCode+"获取套装详情列表"+msg.toString());
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("获取套装详情列表 ", "获取套装详情列表");
                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                Log.e("获取套装详情 ", "onFailure获取套装详情失败数据" + statusCode);
                responseModel.onFailure(statusCode, strErrorMsg);
            }
        });

    }

    /**
     * 获取价格
     */
    public static void genPrice(String userId,String addressId, HashMap<String, String> hashMap, final ResponseMoldel<PriceModel> responseModel) {
        // userId, addressId and the caller's map all go into gePrice; the map is passed to the
        // builder as is, and the reply parses as PriceModel.
        String entity = RequestEntityBuilder.gePrice(userId,addressId, hashMap);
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
                        // The log sits in a try, so a null msg makes toString throw, which is
                        // caught and logged; the callback has already run by then.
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
    public static void genNorder(String addressId, String orderType,String depositId,  HashMap<String, String> hashMap, final ResponseMoldel<NOrderModel> responseModel) {
        // addressId, orderType, depositId and the map go into geNorder and the userOrder action;
        // the reply parses as NOrderModel.
        String entity = RequestEntityBuilder.geNorder(addressId, orderType,depositId, hashMap);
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
        // type is the only input. The depositSubscibe action, shared with genPrice, returns data
        // parsed as SubInfo.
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
        // userDeposit and addressId go to geXjhz and the deposit action; success is Boolean true.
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
        // orderId goes to geQureDd on the userOrder action, and the reply parses as QrddInfo.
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
        // orderId goes to geQureHzyf on the depositProducts action, and the reply parses as
        // HzyfModel.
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
    public static void genJhhh(String addressId, String  depositId, String getTime, List<Integer> productIds, String type, final ResponseMoldel<XqdzModel> responseModel) {
        // addressId, depositId, getTime, the int product ids and type go into geJhhh; the
        // refundAddress reply parses as XqdzModel.
        String entity = RequestEntityBuilder.geJhhh(addressId,depositId, getTime, productIds,type);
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
    public static void genJhtxq(String refundId, String stewardScore, List<String> productIds, List<String> storageIds, List<String> reasons, final ResponseMoldel<Object> responseModel) {
        // Three parallel lists go to geJhtxq with refundId and stewardScore; nothing here checks
        // that the three lists are the same size. Success is Boolean true.
        String entity = RequestEntityBuilder.geJhtxq(refundId, stewardScore,productIds, storageIds, reasons);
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
        // Takes no input. geEwmbj's body goes to the stewardAdvert action, and the reply parses as
        // EWMBJModel, with any exception printed only.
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

    /**
     * id goes to geGjid and the user action on another host; the reply parses as GjidModel, with
     * exceptions printed only.
     */
    public static void genGJID(String id, final ResponseMoldel<GjidModel> responseModel) {
        String setEntity = RequestEntityBuilder.geGjid(id);
        Log.e("客户的管家ID", "客户的管家IDhttp://api.host.example/user!request.action" + setEntity);
        HttpComponent.post("http://api.host.example/user!request.action", setEntity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.e("success", "success");
                new ResultParser(response) {


                    @Override
                    public void onSuccess(String result) {
                        Log.e("客户的管家ID", "客户的管家ID" + response.toString());
                        Log.e("客户的管家ID", "客户的管家ID" + result);
                        try {
                            GjidModel data = gson.fromJson(result, GjidModel.class);
                            responseModel.onSuccess(data);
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
            public void onFailure(int statusCode) {
                responseModel.onFailure(statusCode, strErrorMsg);


            }
        });
    }

    /**
     * 查询管家收入
     */
    public static void genGJSRS(String id, final ResponseMoldel<GjyeModel> responseModel) {
        // geGjsrs(id) goes to the stewardIncome action, which several income methods below share;
        // the reply parses as GjyeModel.
        String setEntity = RequestEntityBuilder.geGjsrs(id);
        Log.e("查询管家收入", "查询管家收入http://api.host.example/stewardIncome!request.action" + setEntity);
        HttpComponent.post("http://api.host.example/stewardIncome!request.action", setEntity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.e("success", "success");
                new ResultParser(response) {


                    @Override
                    public void onSuccess(String result) {
                        Log.e("查询管家收入", "查询管家收入" + response.toString());
                        Log.e("查询管家收入", "查询管家收入" + result);
                        try {
                            GjyeModel data = gson.fromJson(result, GjyeModel.class);
                            responseModel.onSuccess(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Log.e("查询管家收入", "押金 查询管家收入---------" + msg);
                        responseModel.onFailure(code, msg);
                    }

                    @Override
                    public void onTokenFail() {
                        responseModel.onTokenFail();
                        Log.e("查询管家收入", "押金 查询管家收入失败");
                    }
                };
            }

            @Override
            public void onFailure(int statusCode) {
                Log.e("查询管家收入", "押金 查询管家收入失败" + strErrorMsg);
                responseModel.onFailure(statusCode, strErrorMsg);


            }
        });
    }


    /**
     * 使用管家余额
     */
    public static void genGJYEMYF(String orderNo, String type, final ResponseMoldel<GjsymyfModel> responseModel) {
        // orderNo and type go to geGjsymyf and the userOrder action; the reply parses as
        // GjsymyfModel.
        String setEntity = RequestEntityBuilder.geGjsymyf(orderNo, type);
        Log.e("使用管家余额支付衣服", "使用管家余额支付衣服http://api.host.example/userOrder!request.action" + setEntity);
        HttpComponent.post("http://api.host.example/userOrder!request.action", setEntity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.e("success", "success");
                new ResultParser(response) {


                    @Override
                    public void onSuccess(String result) {
                        Log.e("使用管家余额支付衣服", "使用管家余额支付衣服" + response.toString());
                        Log.e("使用管家余额支付衣服", "使用管家余额支付衣服" + result);
                        try {
                            GjsymyfModel data = gson.fromJson(result, GjsymyfModel.class);
                            responseModel.onSuccess(data);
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
            public void onFailure(int statusCode) {
                responseModel.onFailure(statusCode, strErrorMsg);


            }
        });
    }

    /**
     * 购买短信验证码
     */
    public static void genMyYZM(String phone, final ResponseMoldel<Object> responseModel) {
        // phone goes to geMyYZM and the securityCode action; success is Boolean true.
        String setEntity = RequestEntityBuilder.geMyYZM(phone);
        Log.e("购买衣服验证码", "购买衣服验证码http://api.host.example/securityCode!request.action" + setEntity);
        HttpComponent.post("http://api.host.example/securityCode!request.action", setEntity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.e("success", "success");
                new ResultParser(response) {


                    @Override
                    public void onSuccess(String result) {
                        Log.e("购买衣服验证码", "购买衣服验证码" + response.toString());
                        Log.e("购买衣服验证码", "购买衣服验证码" + result);
                        // Only the callback is inside this try, so an exception thrown by the
                        // caller's onSuccess is printed and swallowed.
                        try {
                            responseModel.onSuccess(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Log.e("购买衣服验证码", "购买衣服验证码 获取失败" + msg);
                        responseModel.onFailure(code, msg);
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


    /**
     * 使用验证码购买衣服
     */
    public static void genGJMYF(String orderNo, String yzm, final ResponseMoldel<Object> responseModel) {
        // orderNo and the code yzm go to geYzmmyf on the userOrder action; success is Boolean
        // true.
        String setEntity = RequestEntityBuilder.geYzmmyf(orderNo, yzm);
        Log.e("购买衣服验证码", "购买衣服验证码http://api.host.example/userOrder!request.action" + setEntity);
        HttpComponent.post("http://api.host.example/userOrder!request.action", setEntity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                Log.e("success", "success");
                new ResultParser(response) {


                    @Override
                    public void onSuccess(String result) {
                        Log.e("购买衣服验证码", "购买衣服验证码" + response.toString());
                        Log.e("购买衣服验证码", "购买衣服验证码" + result);
                        try {
                            responseModel.onSuccess(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Log.e("购买衣服验证码", "购买衣服验证码 获取失败" + msg);
                        responseModel.onFailure(code, msg);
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

    /**
     * 获取管家收入
     */
    public static void genGJSR(String id, final ResponseMoldel<IcomesModel> responseModel) {
        // Outside test mode, geGjsr(id) goes to the stewardIncome action, and the reply parses as
        // IcomesModel.
        if (!TestData.USE_TEST) {
            String setEntity = RequestEntityBuilder.geGjsr(id);
            Log.e("网络请求邀请人", "网络请求管家信息http://api.host.example/stewardIncome!request.action" + setEntity);
            HttpComponent.post("http://api.host.example/stewardIncome!request.action", setEntity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    Log.e("success", "success");
                    new ResultParser(response) {


                        @Override
                        public void onSuccess(String result) {
                            Log.e("获取成功", "获取收入 接口" + response.toString());
                            Log.e("获取收入成功", "获取获取收入接口" + result);
                            try {
                                IcomesModel data = gson.fromJson(result, IcomesModel.class);
                                responseModel.onSuccess(data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            Log.e("获取收入失败", "获取收入 获取失败" + msg);
                            responseModel.onFailure(code, msg);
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


    /**
     * 获取管家收入明细
     */
    public static void genGJSRMX(String id, String mone, final ResponseMoldel<CkmxInfo> responseModel) {
        // id and mone go to geNYRCX on the same stewardIncome action, and the reply parses as
        // CkmxInfo.
        if (!TestData.USE_TEST) {
            String setEntity = RequestEntityBuilder.geNYRCX(id, mone);
            Log.e("网络请求邀请人", "网络请求管家信息http://api.host.example/stewardIncome!request.action" + setEntity);
            HttpComponent.post("http://api.host.example/stewardIncome!request.action", setEntity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    Log.e("success", "success");
                    new ResultParser(response) {


                        @Override
                        public void onSuccess(String result) {
                            Log.e("获取成功", "获取收入 接口" + response.toString());
                            Log.e("获取收入成功", "获取获取收入接口" + result);
                            try {
                                CkmxInfo data = gson.fromJson(result, CkmxInfo.class);
                                responseModel.onSuccess(data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            Log.e("获取收入失败", "获取收入 获取失败" + msg);
                            responseModel.onFailure(code, msg);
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

    /**
     * 获取团队业绩
     */
    public static void genTreamYj(String id, String cur, String number, final ResponseMoldel<TreamsInfo> responseModel) {
        // id, cur and number go to getreams on the stewardIncome action, and the reply parses as
        // TreamsInfo.
        if (!TestData.USE_TEST) {
            String setEntity = RequestEntityBuilder.getreams(id, cur, number);
            Log.e("团队业绩", "团队业绩管家信息http://api.host.example/stewardIncome!request.action" + setEntity);
            HttpComponent.post("http://api.host.example/stewardIncome!request.action", setEntity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    Log.e("success", "success");
                    new ResultParser(response) {


                        @Override
                        public void onSuccess(String result) {
                            Log.e("团队业绩", "管家业绩的获取" + response.toString());
                            try {
                                TreamsInfo data = gson.fromJson(result, TreamsInfo.class);
                                responseModel.onSuccess(data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            Log.e("获取收入失败", "获取扣税获取失败" + msg);
                            responseModel.onFailure(code, msg);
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

    /**
     * 获取收入明细
     */
    public static void genXJGJSRMX(String id, String xjid, String mone, final ResponseMoldel<XJinfo> responseModel) {
        // id, xjid and mone go to geXjmxs on the stewardIncome action, and the reply parses as
        // XJinfo.
        if (!TestData.USE_TEST) {
            String setEntity = RequestEntityBuilder.geXjmxs(id, xjid, mone);
            Log.e("网络请求邀请人", "网络请求管家信息http://api.host.example/stewardIncome!request.action" + setEntity);
            HttpComponent.post("http://api.host.example/stewardIncome!request.action", setEntity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    Log.e("success", "success");
                    new ResultParser(response) {


                        @Override
                        public void onSuccess(String result) {
                            Log.e("获取成功", "获取个人接口" + response.toString());
                            Log.e("获取收入成功", "获取获取收入接口" + result);
                            try {
                                XJinfo data = gson.fromJson(result, XJinfo.class);
                                responseModel.onSuccess(data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            Log.e("获取收入失败", "获取收入 获取失败" + msg);
                            responseModel.onFailure(code, msg);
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


    /**
     * 获取管家提现
     */
    public static void genGJTX(String id, String price, final ResponseMoldel<Object> responseModel) {
        // id and price go to geTxje; price is a string passed through unchanged. Success is
        // Boolean true.
        if (!TestData.USE_TEST) {
            String setEntity = RequestEntityBuilder.geTxje(id, price);
            Log.e("网络请求邀请人", "网络请求管家信息http://api.host.example/stewardIncome!request.action" + setEntity);
            HttpComponent.post("http://api.host.example/stewardIncome!request.action", setEntity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    Log.e("success", "success");
                    new ResultParser(response) {


                        @Override
                        public void onSuccess(String result) {
                            Log.e("获取成功", "获取收入 接口" + response.toString());
                            Log.e("获取收入成功", "获取获取收入接口" + result);
                            try {
                                responseModel.onSuccess(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            Log.e("获取收入失败", "获取收入 获取失败" + msg);
                            responseModel.onFailure(code, msg);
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

	public static void genTXJL(String id, String cur, String number, final ResponseMoldel<TxjlInfo> responseModel) {
		// While TestData.USE_TEST is set, this method sends nothing and no callback ever runs. The
		// same holds for the other methods that test it.
		if (TestData.USE_TEST) {
		} else {
			// id, cur and number go to geTxjl unchanged.
			String request = RequestEntityBuilder.geTxjl(id, cur,
					number);
			Log.e("网络请求邀请人", "网络请求管家信息https://api.shop.example/stewardIncome!request.action"
					+ request);
			HttpComponent.post("https://api.shop.example/stewardIncome!request.action", request,
					new HttpResponseHandler() {
						@Override
						public void onSuccess(String response) {

							Log.e("success", "success");

							// The parser is built only for its three overrides and the instance is
							// not kept. ResultParser decides from the response which override
							// runs.
							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									Log.e("获取扣税成功", "获取体现记录接口" + response.toString());
									// If Gson throws, the exception is only printed, and neither
									// onSuccess nor onFailure reaches the caller.
									try {
										TxjlInfo model = gson.fromJson(
												result, TxjlInfo.class);
										responseModel.onSuccess(model);

									} catch (Exception e) {
										e.printStackTrace();
									}

								}

								@Override
								public void onFail(int code, String result) {
									Log.e("获取收入失败", "获取扣税获取失败" + result);
									// The code and text here come from the parsed response body.
									// The transport-level onFailure below carries only the
									// handler's error code.
									responseModel.onFailure(code, result);
								}

								@Override
								public void onTokenFail() {
									// Token expiry is routed to its own callback rather than to
									// onFailure, so callers must handle it separately.
									responseModel.onTokenFail();
								}
							};
						}

						@Override
						public void onFailure(int errorCode) {
							// This path covers a failed request, before any response body is
							// parsed.
							responseModel.onFailure(errorCode, strErrorMsg);
						}
					});
		}
	}

	/**
	 * Same flow as genTXJL, with geKsjl as the body builder and JiluInfo as the result; genKULS
	 * sends the identical body.
	 */
	public static void genKSJL(String id, String cur, String number, final ResponseMoldel<JiluInfo> responseModel) {
		if (TestData.USE_TEST) {
		} else {
			String request = RequestEntityBuilder.geKsjl(id, cur,
					number);
			Log.e("网络请求邀请人", "网络请求管家信息https://api.shop.example/stewardIncome!request.action"
					+ request);
			HttpComponent.post("https://api.shop.example/stewardIncome!request.action", request,
					new HttpResponseHandler() {
						@Override
						public void onSuccess(String response) {

							Log.e("success", "success");

							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									Log.e("获取扣税成功", "获取扣税接口" + response.toString());
									try {
										JiluInfo model = gson.fromJson(
												result, JiluInfo.class);
										responseModel.onSuccess(model);

									} catch (Exception e) {
										e.printStackTrace();
									}

								}

								@Override
								public void onFail(int code, String result) {
									Log.e("获取收入失败", "获取扣税获取失败" + result);
									responseModel.onFailure(code, result);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						@Override
						public void onFailure(int errorCode) {
							responseModel.onFailure(errorCode, strErrorMsg);
						}
					});
		}
	}

	/**
	 * 获取客户状态
	 */
	public static void genStates(String userId, final ResponseMoldel<StatesModels> responseModel) {
		// userId goes to geStates on the user action, and the reply parses as StatesModels. Test
		// mode sends nothing.
		if (TestData.USE_TEST) {
		} else {
			String request = RequestEntityBuilder.geStates(userId);
			Log.e("客户状态", "客户状态https://api.shop.example/user!request.action"
					+ request);
			HttpComponent.post("https://api.shop.example/user!request.action", request,
					new HttpResponseHandler() {
						@Override
						public void onSuccess(String response) {

							Log.e("success", "success");

							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									Log.e("客户状态", "客户状态成功" + response.toString());
									try {
										StatesModels model = gson.fromJson(
												result, StatesModels.class);
										responseModel.onSuccess(model);
									} catch (Exception e) {
										e.printStackTrace();
									}

								}

								@Override
								public void onFail(int code, String result) {
									Log.e("获取客户状态失败", "获取客户状态获取失败" + result);
									responseModel.onFailure(code, result);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						@Override
						public void onFailure(int errorCode) {
							responseModel.onFailure(errorCode, strErrorMsg);
						}
					});
		}
	}


	/**
	 * The entity is built with geKsjl and the data is parsed as JiluInfo, the same as genKSJL. The
	 * callback is typed Object, so callers must cast the data to JiluInfo.
	 */
	public static void genKULS(String id, String cur, String number, final ResponseMoldel<Object> responseModel) {
		if (TestData.USE_TEST) {
		} else {
			String request = RequestEntityBuilder.geKsjl(id, cur,
					number);
			Log.e("网络请求邀请人", "网络请求管家信息https://api.shop.example/stewardIncome!request.action"
					+ request);
			HttpComponent.post("https://api.shop.example/stewardIncome!request.action", request,
					new HttpResponseHandler() {
						@Override
						public void onSuccess(String response) {

							Log.e("success", "success");

							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									Log.e("获取扣税成功", "获取扣税接口" + response.toString());
									try {
										// The runtime type handed to onSuccess is JiluInfo, even
										// though the declared type parameter is Object.
										JiluInfo model = gson.fromJson(
												result, JiluInfo.class);
										responseModel.onSuccess(model);

									} catch (Exception e) {
										e.printStackTrace();
									}

								}

								@Override
								public void onFail(int code, String result) {
									Log.e("获取收入失败", "获取扣税获取失败" + result);
									responseModel.onFailure(code, result);
								}

								@Override
								public void onTokenFail() {
									responseModel.onTokenFail();
								}
							};
						}

						@Override
						public void onFailure(int errorCode) {
							responseModel.onFailure(errorCode, strErrorMsg);
						}
					});
		}
	}


	/**
	 * 影响力
	 */
	public static void genYXL(String phone, String currentPage,
                              String countPerPage, final ResponseMoldel<InfInfo> responseModel) {

		// The paging values are passed to the builder as strings, unchanged.
		if (TestData.USE_TEST) {
		} else {
			// phone is sent with the paging values to the quantityUser action, and the reply
			// parses as InfInfo.
			String request = RequestEntityBuilder.geYxl(phone, currentPage,
					countPerPage);
			Log.e("查询影响力", "查询影响力https://api.shop.example/quantityUser!request.action" + request);
			HttpComponent.post("https://api.shop.example/quantityUser!request.action", request,
					new HttpResponseHandler() {
						@Override
						public void onSuccess(String response) {
							Log.e("success", "success");

							new ResultParser(response) {

								@Override
								public void onSuccess(String result) {
									Log.e("查询影响力", "查询影响力" + response.toString());
									try {
										InfInfo model = gson.fromJson(result,
												InfInfo.class);
										responseModel.onSuccess(model);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}

								@Override
								public void onFail(int code, String result) {
									Log.e("获取收入失败", "查询影响力" + result);
									responseModel.onFailure(code, result);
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


	/**
	 * The page and pagesize values are passed to the builder as strings, unchanged.
	 */
	public static void getGWCList(String userId, String page,
			String pagesize, final ResponseMoldel<GwcModel> responseModel) {
		// Test mode sends nothing; otherwise userId and the paging strings go to geGWClist.
		if (TestData.USE_TEST) {
		} else {
			String requestEntity = RequestEntityBuilder.geGWClist(userId,
					page, pagesize);
			HttpComponent.post("https://api.shop.example/shoppingCart!request.action",
					requestEntity, new HttpResponseHandler() {

						@Override
						public void onSuccess(String response) {
							new ResultParser(response) {

                                @Override
                                public void onSuccess(String result) {
									Log.e("获取购物车列表", "获取购物车列表" + response);
                                    Log.e("购物车", "购物车接口数据" + result.toString());
                                    // A parse failure here is logged rather than printed. The
                                    // caller is still not notified.
                                    try {
                                        GwcModel model = gson.fromJson(result,
                                                GwcModel.class);

                                        responseModel.onSuccess(model);
                                    } catch (Exception e) {
                                        Log.e("购物车", "购物车" + e);
                                    }
                                }

								@Override
								public void onFail(int code, String result) {
									responseModel.onFailure(code, result);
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






	/**
	 * Unlike the methods above, this method and the ones after it have no USE_TEST check, so they
	 * always post.
	 */
	public static void genXSCDD(String hzid, HashMap<String, String> map, final ResponseMoldel<DdbhModel> responseModel) {
		// hzid and the map go to gexSCDD, and the body is logged before posting.
		String requestEntity = RequestEntityBuilder.gexSCDD(hzid, map);
		Log.e("最新生成订单", "最新生成订单https://api.shop.example/userOrder!request.action" + requestEntity);
		HttpComponent.post("https://api.shop.example/userOrder!request.action",
				requestEntity, new HttpResponseHandler() {

					@Override
					public void onSuccess(String response) {
						new ResultParser(response) {

							@Override
							public void onSuccess(String result) {
								Log.e("最新生成订单 ", "最新生成订单" + response.toString());
								// There is no try block here. A Gson exception propagates out of
								// onSuccess instead of being swallowed as in the methods above,
								// and the caller gets no callback.
								DdbhModel model = gson.fromJson(result,
										DdbhModel.class);
								responseModel.onSuccess(model);
							}

							@Override
							public void onFail(int code, String result) {
								// The caller is notified before the log line is built.
								responseModel.onFailure(code, result);
								Log.e("最新生成订单 ", code + "最新生成订单" +
										result.toString());
							}

							@Override
							public void onTokenFail() {
								responseModel.onTokenFail();
								Log.e("最新生成订单 ", "最新生成订单");
							}

						};
					}

					@Override
					public void onFailure(int statusCode) {
						Log.e("最新生成订单 ", "onFailure获取最新生成订单失败数据" + statusCode);
						responseModel.onFailure(statusCode, strErrorMsg);
					}
				});
	}

	/**
	 * orderNo goes to geXDDXQ, and the reply parses as SCOrderModel.
	 */
	public static void genXDDXQ(String orderNo, final ResponseMoldel<SCOrderModel> responseModel) {
		String requestEntity = RequestEntityBuilder.geXDDXQ(orderNo);
		Log.e("最新订单详情", "最新订单详情https://api.shop.example/userOrder!request.action" + requestEntity);
		HttpComponent.post("https://api.shop.example/userOrder!request.action",
				requestEntity, new HttpResponseHandler() {

					@Override
					public void onSuccess(String response) {
						new ResultParser(response) {

							@Override
							public void onSuccess(String result) {
								Log.e("最新订单详情 ", "最新订单详情" + response.toString());
								// There is no try block here either, so a parse exception escapes
								// this callback and the caller is not notified.
								SCOrderModel model = gson.fromJson(result,
										SCOrderModel.class);
								responseModel.onSuccess(model);
							}

							@Override
							public void onFail(int code, String result) {
								responseModel.onFailure(code, result);
								Log.e("最新订单详情 ", code + "最新订单详情" +
										result.toString());
							}

							@Override
							public void onTokenFail() {
								responseModel.onTokenFail();
								Log.e("最新订单详情 ", "最新订单详情");
							}

						};
					}

					@Override
					public void onFailure(int statusCode) {
						Log.e("最新订单详情 ", "onFailure获取最新订单详情失败数据" + statusCode);
						responseModel.onFailure(statusCode, strErrorMsg);
					}
				});
	}


	/**
	 * orderNo, address and mark go to geXGDZ and the orderAddress action.
	 */
	public static void genXGDZ(String orderNo, String address, String mark, final ResponseMoldel<Object> responseModel) {
		String requestEntity = RequestEntityBuilder.geXGDZ(orderNo, address, mark);
		Log.e("最新订单详情", "最新订单详情https://api.shop.example/orderAddress!request.action" + requestEntity);
		HttpComponent.post("https://api.shop.example/orderAddress!request.action",
				requestEntity, new HttpResponseHandler() {

					@Override
					public void onSuccess(String response) {
						new ResultParser(response) {

							@Override
							public void onSuccess(String result) {
								Log.e("最新订单详情 ", "最新订单详情" + response.toString());
								// Nothing in result is parsed. Success is reported as
								// Boolean.TRUE, so the Object-typed callback receives a Boolean.
								responseModel.onSuccess(true);
							}

							@Override
							public void onFail(int code, String result) {
								responseModel.onFailure(code, result);
								Log.e("最新订单详情 ", code + "最新订单详情" +
										result.toString());
							}

							@Override
							public void onTokenFail() {
								responseModel.onTokenFail();
								Log.e("最新订单详情 ", "最新订单详情");
							}

						};
					}

					@Override
					public void onFailure(int statusCode) {
						Log.e("最新订单详情 ", "onFailure获取最新订单详情失败数据" + statusCode);
						responseModel.onFailure(statusCode, strErrorMsg);
					}
				});
	}


	public static void genXTJSP(String userId, String productId, String storageId, final ResponseMoldel<Object> responseModel) {
		// The entity builder is named geXTJGWC while this method is genXTJSP. Both post to the
		// shopping-cart action, the same URL as getGWCList.
		String requestEntity = RequestEntityBuilder.geXTJGWC(userId, productId, storageId);
		Log.e("最新添加购物车", "最新添加购物车https://api.shop.example/shoppingCart!request.action" + requestEntity);
		HttpComponent.post("https://api.shop.example/shoppingCart!request.action",
				requestEntity, new HttpResponseHandler() {

					@Override
					public void onSuccess(String response) {
						new ResultParser(response) {

							@Override
							public void onSuccess(String result) {
								Log.e("最新添加购物车 ", "最新添加购物车" + response.toString());
								// Only the absence of an error is reported. Any content in result
								// is discarded, and Boolean.TRUE is passed on.
								responseModel.onSuccess(true);
							}

							@Override
							public void onFail(int code, String result) {
								responseModel.onFailure(code, result);
								Log.e("最新添加购物车 ", code + "最新添加购物车" +
										result.toString());
							}

							@Override
							public void onTokenFail() {
								responseModel.onTokenFail();
								Log.e("最新添加购物车 ", "最新添加购物车");
							}

						};
					}

					@Override
					public void onFailure(int statusCode) {
						Log.e("最新添加购物车 ", "onFailure获取最新添加购物车失败数据" + statusCode);
						responseModel.onFailure(statusCode, strErrorMsg);
					}
				});
	}

	/**
	 * productIds is a single string handed to the builder as is, so any multi-item format is up to
	 * the caller and RequestEntityBuilder.
	 */
	public static void genXSCSP(String userId, String productIds, final ResponseMoldel<Object> responseModel) {
		String requestEntity = RequestEntityBuilder.geXSCGWC(userId, productIds);
		Log.e("最新删除购物车", "最新删除购物车https://api.shop.example/shoppingCart!request.action" + requestEntity);
		HttpComponent.post("https://api.shop.example/shoppingCart!request.action",
				requestEntity, new HttpResponseHandler() {

					@Override
					public void onSuccess(String response) {
						new ResultParser(response) {

							@Override
							public void onSuccess(String result) {
								Log.e("最新删除购物车 ", "最新删除购物车" + response.toString());
								// As with the add-to-cart call, success carries Boolean.TRUE and
								// the response body is not read.
								responseModel.onSuccess(true);
							}

							@Override
							public void onFail(int code, String result) {
								responseModel.onFailure(code, result);
								Log.e("最新删除购物车 ", code + "最新删除购物车" +
										result.toString());
							}

							@Override
							public void onTokenFail() {
								responseModel.onTokenFail();
								Log.e("最新删除购物车 ", "最新删除购物车");
							}

						};
					}

					@Override
					public void onFailure(int statusCode) {
						Log.e("最新删除购物车 ", "onFailure获取最新删除购物车失败数据" + statusCode);
						responseModel.onFailure(statusCode, strErrorMsg);
					}
				});
	}

	/**
	 * Outside test mode, geYHJF(userId) goes to the scoreUser action and the reply parses as
	 * JfModel; getHistoryScore uses the same action.
	 */
	public static void getYHJF(String userId, final ResponseMoldel<JfModel> responseModel) {
		if (!TestData.USE_TEST) {
			String urlParams = RequestEntityBuilder.geYHJF(userId);
			HttpComponent.post("http://api.shop.example/scoreUser!request.action", urlParams, new HttpResponseHandler() {
				@Override
				public void onSuccess(final String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String apiResult) {
							Log.e("获取购物车列表", "获取购物车列表"+response);
							Log.e("购物车", "购物车接口数据"+apiResult.toString());
							try {
								JfModel jfModel = gson.fromJson(apiResult, JfModel.class);
								responseModel.onSuccess(jfModel);
							} catch (Exception e) {
								Log.e("购物车", "购物车"+ e);
							}
						}

						@Override
						public void onFail(int errorCode, String errorMsg) {
							responseModel.onFailure(errorCode, errorMsg);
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


	/**
	 * 查询订单状态
	 */
	public static void genDDZT(String orderNo, final ResponseMoldel<DdztModel> responseModel) {
		// No test-mode check. orderNo goes to geDDZT, and the reply parses as DdztModel with no
		// try.
		String urlParams = RequestEntityBuilder.geDDZT(orderNo);
		Log.e("查询订单状态","查询订单状态http://api.shop.example/userOrder!request.action" + urlParams);
		HttpComponent.post("http://api.shop.example/userOrder!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						Log.e("查询订单状态 ", "查询订单状态" + response.toString());
						DdztModel ddztModel = gson.fromJson(apiResult, DdztModel.class);
						responseModel.onSuccess(ddztModel);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						responseModel.onFailure(errorCode, errorMsg);
						Log.e("查询订单状态 ", errorCode + "查询订单状态" + errorMsg.toString());

					}

					@Override
					public void onTokenFail() {
						responseModel.onTokenFail();
						Log.e("查询订单状态 ",  "查询订单状态");

					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				Log.e("查询订单状态 ",  "onFailure获取查询订单状态情失败数据"+ statusCode);
				responseModel.onFailure(statusCode, strErrorMsg);
			}
		});
	}



	/**
	 * 积分支付订单
	 */
	public static void genJFZF(String orderNo, final ResponseMoldel<Object> responseModel) {
		// orderNo goes to geJFZF on the userOrder action; success is Boolean true.
		String urlParams = RequestEntityBuilder.geJFZF(orderNo);
		Log.e("积分支付订单","积分支付订单http://api.shop.example/userOrder!request.action" + urlParams);
		HttpComponent.post("http://api.shop.example/userOrder!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						Log.e("积分支付订单 ", "积分支付订单" + response.toString());
						responseModel.onSuccess(true);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						responseModel.onFailure(errorCode, errorMsg);
						Log.e("积分支付订单 ", errorCode + "积分支付订单" + errorMsg.toString());

					}

					@Override
					public void onTokenFail() {
						responseModel.onTokenFail();
						Log.e("积分支付订单 ",  "积分支付订单");

					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				Log.e("查询订单状态 ",  "onFailure积分支付订单状态情失败数据"+ statusCode);
				responseModel.onFailure(statusCode, strErrorMsg);
			}
		});
	}




	/**
	 * 获取文章
	 */

	public static void SYHDWZ(String articleId, String articleType, final ResponseMoldel<SModel> responseModel) {
		// Outside test mode, articleId and articleType go to getmains and the article action, and
		// the reply parses as SModel.
		if (!TestData.USE_TEST) {
			String urlParams = RequestEntityBuilder.getmains(articleId, articleType);
			Log.e("获取文章", "获取文章http://api.shop.example/article!request.action" + urlParams);
			HttpComponent.post("http://api.shop.example/article!request.action", urlParams, new HttpResponseHandler() {
				@Override
				public void onSuccess(final String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String apiResult) {
							Log.e("测试", "response打印请求结果获取文章"+response.toString());
							try {
								SModel sModel = gson.fromJson(apiResult, SModel.class);
								responseModel.onSuccess(sModel);
							} catch (Exception e) {
								Log.e("错误", "获取文章错误 " + e);
							}

						}

						@Override
						public void onFail(int errorCode, String errorMsg) {
							// Guarding the callback keeps an exception from the caller's onFailure
							// from propagating; it is logged instead.
							try {
								responseModel.onFailure(errorCode, errorMsg);
							} catch (Exception e) {
								Log.e("错误", "错获取文章误 " + e);
							}

						}

						@Override
						public void onTokenFail() {
							responseModel.onTokenFail();
							Log.e("获取", "huoq获取文章");

						}
					};
				}

				@Override
				public void onFailure(int statusCode) {
					responseModel.onFailure(statusCode, strErrorMsg);
					Log.e("获取", "huoq获取文章"+ statusCode);
				}
			});
		}
	}


	/**
	 * 激活会员
	 */
	public static void genJHHY(String strId, String strCode, String strPass, final ResponseMoldel<Object> responseModel) {
		// Outside test mode, strId, strCode and strPass go to geJHHU and the vipCardLog action;
		// success is Boolean true.
		if (!TestData.USE_TEST) {
			String urlParams = RequestEntityBuilder.geJHHU(strId, strCode, strPass);
			HttpComponent.post("http://api.shop.example/vipCardLog!request.action", urlParams, new HttpResponseHandler() {
				@Override
				public void onSuccess(final String response) {
					new ResultParser(response) {
						@Override
						public void onSuccess(String apiResult) {
							responseModel.onSuccess(true);
						}

						@Override
						public void onFail(int errorCode, String errorMsg) {
							try {
								responseModel.onFailure(errorCode, errorMsg);
							} catch (Exception e) {
								Log.e("错误", "错误 " + e);
							}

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


	/**
	 * 获取礼品
	 */
	public static void requestHomeRecommendList(int pageNo, final ResponseMoldel<HomeRecommendList> responseModel) {
		// pageNo is paired with a fixed 10 in the builder's second position, where shopCardList
		// passes its pageSize; page 3 therefore sends getHomeRecommend(3, 10).
		String urlParams = RequestEntityBuilder.getHomeRecommend(pageNo, 10);
		HttpComponent.post("http://admin.shop.example/giftProduct!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						HomeRecommendList homeRecommendList = gson.fromJson(apiResult, HomeRecommendList.class);
						responseModel.onSuccess(homeRecommendList);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						// An exception thrown by the caller's onFailure is caught and discarded
						// without any log.
						try {
							responseModel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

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


	/**
	 * 商品属性
	 */
	public static void requestProductAttr(String productId, final ResponseMoldel<ProductAttrList> responseModel) {
		// productId goes to getProductAttr and the productStorage action, and the reply parses as
		// ProductAttrList.
		String urlParams = RequestEntityBuilder.getProductAttr(productId);
		HttpComponent.post("http://admin.shop.example/productStorage!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						ProductAttrList productAttrList = gson.fromJson(apiResult, ProductAttrList.class);
						responseModel.onSuccess(productAttrList);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							responseModel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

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


	/**
	 * Uses the same fixed 10 as requestHomeRecommendList: pageNo 2 sends getBoxList(2, 10) to the
	 * boxCart action.
	 */
	public static void boxList(int pageNo, final ResponseMoldel<BoxList> responseModel) {
		String urlParams = RequestEntityBuilder.getBoxList(pageNo, 10);
		HttpComponent.post("http://admin.shop.example/boxCart!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						BoxList boxList = gson.fromJson(apiResult, BoxList.class);
						responseModel.onSuccess(boxList);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							responseModel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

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

	/**
	 * Unlike boxList, both paging values come from the caller.
	 */
	public static void shopCardList(int pageNo, int pageSize, final ResponseMoldel<ShopCardList> responseModel) {
		String urlParams = RequestEntityBuilder.getShopCardList(pageNo, pageSize);
		HttpComponent.post("http://admin.shop.example/shoppingCart!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						ShopCardList shopCardList = gson.fromJson(apiResult, ShopCardList.class);
						responseModel.onSuccess(shopCardList);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							responseModel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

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


	/**
	 * The six strings go to the addShopCard builder, and on success the raw data string is passed
	 * on unparsed.
	 */
	public static void addShopCard(String productCode, String productId, String storageId, String amount, String stand, String attr, final ResponseMoldel<String> moldel) {
		String urlParams = RequestEntityBuilder.addShopCard(productCode, productId, storageId, amount, stand, attr);
		HttpComponent.post("http://admin.shop.example/shoppingCart!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						moldel.onSuccess(apiResult);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							moldel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

					}

					@Override
					public void onTokenFail() {
						moldel.onTokenFail();
					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				moldel.onFailure(statusCode, strErrorMsg);
			}


		});
	}


	/**
	 * Four-argument overload: the product, storage, standard and attribute ids go to the boxCart
	 * action, and success passes the raw data string.
	 */
	public static void addBox(String productId, String storageId, String standardId, String attribuId, final ResponseMoldel<String> moldel) {

		String urlParams = RequestEntityBuilder.addBox(productId, storageId, standardId, attribuId);
		HttpComponent.post("http://admin.shop.example/boxCart!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						moldel.onSuccess(apiResult);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							moldel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

					}

					@Override
					public void onTokenFail() {
						moldel.onTokenFail();
					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				moldel.onFailure(statusCode, strErrorMsg);
			}
		});
	}


	/**
	 * shopCardId goes to removeProductByShopcard on a shoppingCart action on a different host from
	 * addShopCard's; success passes the raw data string.
	 */
	public static void removeProductByShopCard(String shopCardId, final ResponseMoldel<String> moldel) {
		String urlParams = RequestEntityBuilder.removeProductByShopcard(shopCardId);
		HttpComponent.post("http://api.shop.example/shoppingCart!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						moldel.onSuccess(apiResult);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							moldel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

					}

					@Override
					public void onTokenFail() {
						moldel.onTokenFail();
					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				moldel.onFailure(statusCode, strErrorMsg);
			}
		});
	}


	/**
	 * Parses HistoryScore and passes only getResidueScore() to the Integer callback.
	 */
	public static void getHistoryScore(final ResponseMoldel<Integer> moldel) {
		String urlParams = RequestEntityBuilder.historyScore();
		HttpComponent.post("http://api.shop.example/scoreUser!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						HistoryScore historyScore = gson.fromJson(apiResult, HistoryScore.class);
						moldel.onSuccess(historyScore.getResidueScore());

					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							moldel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

					}

					@Override
					public void onTokenFail() {
						moldel.onTokenFail();
					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				moldel.onFailure(statusCode, strErrorMsg);
			}
		});
	}


	/**
	 * score, price and the id list go to the createOrder builder; only the order number from the
	 * CreateOrder reply reaches the caller.
	 */
	public static void createOrder(String score, String price, List<String> id, final ResponseMoldel<String> moldel) {
		String urlParams = RequestEntityBuilder.createOrder(score, price, id);
		HttpComponent.post("http://admin.shop.example/userOrder!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						CreateOrder createOrder = gson.fromJson(apiResult, CreateOrder.class);
						moldel.onSuccess(createOrder.getOrderNo());
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							moldel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

					}

					@Override
					public void onTokenFail() {
						moldel.onTokenFail();
					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				moldel.onFailure(statusCode, strErrorMsg);
			}
		});
	}


	/**
	 * pageNo is sent with a fixed 10, and the reply parses as OrderList.
	 */
	public static void getOrderList(int pageNo, final ResponseMoldel<OrderList> responseModel) {
		String urlParams = RequestEntityBuilder.orderList(pageNo, 10);
		HttpComponent.post("http://admin.shop.example/userOrder!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						OrderList orderList = gson.fromJson(apiResult, OrderList.class);
						responseModel.onSuccess(orderList);

					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							responseModel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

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


	/**
	 * productId goes to removeBoxProduct on the boxCart action; success passes the raw data
	 * string.
	 */
	public static void removeBox(String productId, final ResponseMoldel<String> moldel) {
		String urlParams = RequestEntityBuilder.removeBoxProduct(productId);
		HttpComponent.post("http://admin.shop.example/boxCart!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						moldel.onSuccess(apiResult);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							moldel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

					}

					@Override
					public void onTokenFail() {
						moldel.onTokenFail();
					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				moldel.onFailure(statusCode, strErrorMsg);
			}


		});
	}


	/**
	 * One-argument overload of addBox: boxId goes to the depositProducts action instead of
	 * boxCart, and success passes the raw data string.
	 */
	public static void addBox(String boxId, final ResponseMoldel<String> moldel) {
		String urlParams = RequestEntityBuilder.addBox(boxId);
		HttpComponent.post("http://admin.shop.example/depositProducts!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						moldel.onSuccess(apiResult);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							moldel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

					}

					@Override
					public void onTokenFail() {
						moldel.onTokenFail();
					}
				};
			}

			@Override
			public void onFailure(int statusCode) {
				moldel.onFailure(statusCode, strErrorMsg);
			}


		});
	}

	/**
	 * Takes no input. weekVipPercent's body goes to the vipCardLog action, and the reply parses as
	 * VipRateBean.
	 */
	public static void weekVipPercent(final ResponseMoldel<VipRateBean> responseModel) {
		String urlParams = RequestEntityBuilder.weekVipPercent();
		HttpComponent.post("http://admin.shop.example/vipCardLog!request.action", urlParams, new HttpResponseHandler() {
			@Override
			public void onSuccess(final String response) {
				new ResultParser(response) {
					@Override
					public void onSuccess(String apiResult) {
						VipRateBean vipRateBean = gson.fromJson(apiResult,VipRateBean.class);
						responseModel.onSuccess(vipRateBean);
					}

					@Override
					public void onFail(int errorCode, String errorMsg) {
						try {
							responseModel.onFailure(errorCode, errorMsg);
						} catch (Exception e) {

						}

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
