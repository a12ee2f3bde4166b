package com.torsarex.app;
import android.util.Log;

import com.google.gson.Gson;
import com.torsarex.app.model.GouWuCheSucessinfoModle;
import com.torsarex.app.model.PropertyModel;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.model.UserOrderContent;
import com.torsarex.app.model.YanzhengmaModel;
import com.torsarex.app.net.HttpComponent;
import com.torsarex.app.net.HttpResponseHandler;
import com.torsarex.app.net.RequestEntityBuilder;
import com.torsarex.app.net.data.ResultParser;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.xmodel.Details;
import com.torsarex.app.ui.xmodel.FullCutModel;
import com.torsarex.app.ui.xmodel.GuanjiaModel;
import com.torsarex.app.ui.xmodel.HeZiModel;
import java.util.List;

public class RequestApi {

    private static String strErrorMsg;

    private static Gson gson = new Gson();

    public interface ResponseMoldel<T> {
        void onTokenFail();

        void onSuccess(T t);

        void onFailure(int ErrorCode, String ErrorMessage);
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
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.dataLogin());
        } else {
            String entity = RequestEntityBuilder.generateBindMobile(type, openId, nickName, headImg, mobile, password, code);
            HttpComponent.post("http://api.shop.example/user!request.action", entity, new HttpResponseHandler() {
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
    }

    /**
     * 获取验证码
     *
     * @param action        请求code的方式
     * @param mobile
     * @param responseModel
     */
    public static void getCode(String action,String mobile, final ResponseMoldel<String> responseModel) {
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
     * 获取验证码
     * @param action
     * @param mobile
     * @param responseModel
     */
    public static void getSMSCode(String action,String mobile, final ResponseMoldel<String> responseModel) {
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
     * @param modile
     * @param password
     * @param code
     * @param responseModel
     */
    public static void forgetPwd(String modile, String password, String code, final ResponseMoldel responseModel) {
        String entity = RequestEntityBuilder.generateForgetPwd(modile, password, code);


        HttpComponent.post("http://api.shop.example/user!request.action", entity, new HttpResponseHandler() {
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
     * @param modile
     * @param password
     * @param code
     * @param responseModel
     */
    public static void register(String modile, String password, String code, final ResponseMoldel<UserInfoModel> responseModel) {
        String entity = RequestEntityBuilder.generateRegister(modile, password, code);

        HttpComponent.post("http://api.shop.example/user!request.action", entity, new HttpResponseHandler() {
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
        Log.e("船只", "Model++++" + id + "修改数量" + quantity);
        String entity = RequestEntityBuilder.generateUpdateShopCartNumber(id, quantity);

        HttpComponent.post("http://api.shop.example/shoppingCart!request.action", entity, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                new ResultParser(response) {
                    @Override
                    public void onSuccess(String response) {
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
        if (!TestData.USE_TEST) {
            String entity = RequestEntityBuilder.generateSendMsg();
            HttpComponent.post("http://api.shop.example/adminUser!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String response) {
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


}
