/*
 * Static request helpers for the app's HTTP endpoints. Every method has the same shape: it gets
 * the data service for the given Context from RetrofitServiceManager.getInstence(), calls one
 * endpoint method to build an Observable<ResponseBody>, and hands that observable and the caller's
 * DisposableObserver to toSubscribe. The helpers do not change their arguments and do not read any
 * response, so parsing the body and handling errors belong to the observer. Any exception thrown
 * while the service or observable is built, or while subscribing, is caught and only printed. The
 * method then returns normally, and the observer may never be called.
 */
package com.zz.clouddoctor.httpconfig;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class Subscribe {

    //register
    public static void register(Context context, Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        try {
            // The map goes to the endpoint as given. Its keys and values are chosen by the caller
            // and are not checked here.
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).register(map);
            // toSubscribe gets the same observer the caller passed in, so the caller still holds
            // the DisposableObserver and can dispose it to stop listening for the result.
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);//订阅
        } catch (Exception e) {
            // Failures are only written to stderr. Callers get no return value or callback saying
            // the request may not have been started.
            e.printStackTrace();
        }
    }

    //verification code
    public static void sendCode(Context context, Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        try {
            // Whatever fields the code request needs must already be in the map. This helper adds
            // nothing, so a missing field shows up only in the server's reply to the observer.
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).sendCode(map);
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);//订阅
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //login
    public static void login(Context context, Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        try {
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).login(map);
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);//订阅
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //get member information
    public static void getUserInfo(Context context, Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        try {
            // The member lookup takes its parameters from the map as well. The reply body is left
            // unparsed for the observer to read.
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).getUserInfo(map);
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Search for pictures by condition
    public static void queryMedicalImage(Context context, Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        try {
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).queryMedicalImage(map);
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);//订阅
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Query all classification categories
    public static void queryMedicalImageTypes(Context context, DisposableObserver<ResponseBody> subscriber) {
        try {
            // The endpoint method takes no arguments, so only the Context and the observer are
            // needed.
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).queryMedicalImageTypes();
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);//订阅
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //paging query
    public static void queryPageMedicalImageBysubNo(Context context, Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        try {
            // Paging values, if any, go inside the map. This helper does not add a page number or
            // size of its own.
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).queryPageMedicalImageBysubNo(map);
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);//订阅
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Modify member information
    public static void updateUserByPhoneNo(Context context, RequestBody requestBody, DisposableObserver<ResponseBody> subscriber) {
        try {
            // This helper takes a ready RequestBody instead of a map, so the caller sets the
            // body's content and media type before calling.
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).updateUserByPhoneNo(requestBody);
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);//订阅
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Query the user's favorites list
    public static void queryPageUserCollecImage(Context context, Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        try {
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).queryPageUserCollecImage(map);
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);//订阅
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //User favorites picture
    public static void userCollecImage(Context context, Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        try {
            // Adding a favourite and cancelling one are separate endpoints. Each simply forwards
            // the map it receives.
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).userCollecImage(map);
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);//订阅
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Cancel collection
    public static void userCancelCollecImage(Context context, Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        try {
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).userCancelCollecImage(map);
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);//订阅
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Query the current member's selections
    public static void queryUserSelects(Context context, DisposableObserver<ResponseBody> subscriber) {
        try {
            // Like queryMedicalImageTypes, this call sends no parameters through this helper.
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).queryUserSelects();
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Check whether the picture is collected
    public static void isCollecImage(Context context, Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        try {
            // Only the response delivered to the observer says whether the image is a favourite.
            // The method itself returns nothing.
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).isCollecImage(map);
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //User end watching
    public static void userExitWatch(Context context, Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        try {
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).userExitWatch(map);
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Modify the password
    public static void updatePassword(Context context, Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        try {
            // The password fields travel in the map exactly as the caller supplied them. Nothing
            // is transformed here.
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).updatePassword(map);
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //upload picture
    public static void uploadImage(Context context, MultipartBody.Part requestBody, DisposableObserver<ResponseBody> subscriber) {
        try {
            // The MultipartBody.Part must already be built by the caller, for example with
            // MultipartBody.Part.createFormData. It is forwarded unchanged.
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).uploadImage(requestBody);
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Query the points balance of the current user
    public static void queryScoreInfo(Context context, Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        try {
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).queryScoreInfo(map);
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Query points products
    public static void queryMedicalProducts(Context context, DisposableObserver<ResponseBody> subscriber) {
        try {
            // This is another parameterless call, and its result reaches the caller only through
            // the observer.
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).queryMedicalProducts();
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Exchange product
    public static void exchangeProduct(Context context, Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        try {
            // Exchange details such as which product to exchange come from the map. This helper
            // does not check the points balance beforehand.
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).exchangeProduct(map);
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Query the points order of the current user
    public static void queryUserJifenOrders(Context context, Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        try {
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).queryUserJifenOrders(map);
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Query the newest app version
    public static void queryNewestAppVersion(Context context, Map<String, Object> map, DisposableObserver<ResponseBody> subscriber) {
        try {
            // The method returns right after the hand-off to toSubscribe. The version information
            // arrives later through the observer, not as a return value.
            Observable<ResponseBody> observable = RetrofitServiceManager.getInstence().getDataService(context).queryNewestAppVersion(map);
            RetrofitServiceManager.getInstence().toSubscribe(observable, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
