package com.torsarex.app;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsarex.app.model.FigureDataModel;
import com.torsarex.app.model.ListImageModel;
import com.torsarex.app.model.ListMyMessage;
import com.torsarex.app.model.ListMyYuYue;
import com.torsarex.app.model.ListQTime;
import com.torsarex.app.model.ListSysMessage;
import com.torsarex.app.model.TimeData;
import com.torsarex.app.model.UserInfoModel;
import com.torsarex.app.model.county.ListCityModel;
import com.torsarex.app.net.HttpComponent;
import com.torsarex.app.net.HttpResponseHandler;
import com.torsarex.app.net.RequestEntityBuilder;
import com.torsarex.app.net.UploadFile;
import com.torsarex.app.net.data.ResultParser;
import com.torsarex.app.test.data.TestData;
import com.torsarex.app.ui.xmodel.ImagesModel;
import com.torsarex.app.ui.xmodel.SuJuModel;

import java.io.File;

/**
 * Network request methods that send requests, parse responses and report results to a callback.
 */
public class RequestApi {

    /**
     * Callback contract for every request here: parsed data goes to onSuccess, a status code and
     * message go to onFailure, and a token problem reported by ResultParser goes to onTokenFail.
     */
    public interface ResponseMoldel<T> {
        void onSuccess(T respMoldel);

        /**
         * statusCode is the server's code from ResultParser, the code from HttpResponseHandler for
         * transport failures, or -1 for upload failures.
         */
        void onFailure(int statusCode, String responseString);

        void onTokenFail();
    }

    /**
     * Shared by the methods that do not build their own Gson. A Gson instance keeps no per-call
     * state, so several callbacks can use it at once.
     */
    private static Gson gson = new Gson();

    /**
     * Every client-side failure sends this field as its message. The text is whatever the field
     * holds when the failure arrives, not anything taken from that failure.
     */
    private static String strErrorMsg;

    /**
     * Uploads the file at strPath and parses the reply as ListImageModel. The path is wrapped in a
     * File without any check.
     */
    public static void uploadImage(String strPath, final ResponseMoldel<ListImageModel> responseModel) {
        File file = new File(strPath);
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
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.getMyMessageList());
        } else {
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
            responseModel.onSuccess(TestData.getMyReport());
        } else {
            String entity = RequestEntityBuilder.generatGetReport();
            HttpComponent.post("https://api.service.example/user!request.action", entity, new HttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    new ResultParser(response) {
                        @Override
                        public void onSuccess(String result) {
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
        if (TestData.USE_TEST) {
            responseModel.onSuccess(TestData.getMyMeasureData());
        } else {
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
                    Log.e("数据请求", statusCode + "onFailure" + strErrorMsg);
                }
            });
        }
    }


    /**
     * 我的预约接口
     */
    public static void getYuyue(int page, int pageSize, final ResponseMoldel<ListMyYuYue> responseModel) {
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
        if (TestData.USE_TEST) {

        } else {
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


}
