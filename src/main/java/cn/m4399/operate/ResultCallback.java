/*
 * The callback through which requests, sign-in and game-info loading report their Result.
 */
package cn.m4399.operate;

public interface ResultCallback<T> {

    void onResult(Result<T> result);
}
