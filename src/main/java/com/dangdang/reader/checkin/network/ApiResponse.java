package com.dangdang.reader.checkin.network;

import com.dangdang.reader.request.IRequestListener;

/**
 * The API's answer {"status":{"code":..,"message":..},"data":{..}}; status code 0 = success.
 */
public class ApiResponse<T> {
    public IRequestListener.ServerStatus status;
    public T data;
}
