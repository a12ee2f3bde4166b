package com.torsarex.app;
import android.util.Log;

import com.google.gson.Gson;
import com.torsarex.app.model.xmodel.BqModel;
import com.torsarex.app.model.xmodel.CMInfo;
import com.torsarex.app.net.HttpComponent;
import com.torsarex.app.net.HttpResponseHandler;
import com.torsarex.app.net.RequestEntityBuilder;
import com.torsarex.app.net.data.ResultParser;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.xmodel.GJXXsModel;
import com.torsarex.app.ui.xmodel.HzpriceModel;
import com.torsarex.app.ui.xmodel.LBInfo;
import com.torsarex.app.ui.xmodel.TzxqInfo;
import com.torsarex.app.ui.xmodel.XqdzModel;

public class RequestApi {
    private static String strErrorMsg;

    private static Gson gson = new Gson();

    /* 获取标签信息
     *
     */
    public static void genBiaoqian(String type,final ResponseMoldel<BqModel> responseModel) {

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
    public static void genSJDZ(int id,String name,String phone,String adddress,String getTime,
                                String productIdList,String fittingNo,int type,final ResponseMoldel<XqdzModel> responseModel) {

        String entity = RequestEntityBuilder.geqjdz(id,name,phone,adddress,getTime,productIdList,fittingNo,type);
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

    static public interface ResponseMoldel<T> {
        abstract public void onSuccess(T model);

        abstract public void onFailure(int code, String errorMsg);

        abstract public void onTokenFail();
    }
}
