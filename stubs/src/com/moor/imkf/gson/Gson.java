/*
 * Stand-in for the Gson copy bundled in the customer-service SDK, which no registry serves: hands
 * fromJson on to the real Gson.
 */
package com.moor.imkf.gson;

public class Gson {

    public <T> T fromJson(String json, Class<T> classOfT) {
        return new com.google.gson.Gson().fromJson(json, classOfT);
    }
}
