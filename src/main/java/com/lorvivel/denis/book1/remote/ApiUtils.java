package com.lorvivel.denis.book1.remote;

public class ApiUtils {
    private ApiUtils() {
    }

    /**
     * Must end in a slash so endpoint paths resolve under apps/.
     */
    public static final String BASE_URL = "https://book-api.example/apps/";

    public static APIService getAPIService() {

        return RetrofitClient.getClient(BASE_URL).create(APIService.class);
    }
}
