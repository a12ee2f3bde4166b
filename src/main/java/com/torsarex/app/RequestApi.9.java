package com.torsarex.app;

import android.util.Log;

import com.google.gson.Gson;
import com.torsarex.app.model.GjidModel;
import com.torsarex.app.model.GjsymyfModel;
import com.torsarex.app.model.GjyeModel;
import com.torsarex.app.net.HttpComponent;
import com.torsarex.app.net.HttpResponseHandler;
import com.torsarex.app.net.RequestEntityBuilder;
import com.torsarex.app.net.data.ResultParser;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.hh.CkmxInfo;
import com.torsarex.app.ui.hh.IcomesModel;
import com.torsarex.app.ui.xmodel.TreamsInfo;
import com.torsarex.app.ui.xmodel.XJinfo;

// Network request methods that post user, steward, income and team data and pass the parsed
// results to a callback.
public class RequestApi {

    private static String strErrorMsg;

    private static Gson gson = new Gson();

    public interface ResponseMoldel<T> {
        void onSuccess(T model);

        void onFailure(int error, String msg);

        void onTokenFail();

    }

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


}
