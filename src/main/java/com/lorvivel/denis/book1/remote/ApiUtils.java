package com.lorvivel.denis.book1.remote;

public class ApiUtils {
    private ApiUtils() {
    }

    /**
     * Must end in a slash so endpoint paths resolve under apps/. The system property
     * book1.base_url points it at another server.
     */
    public static final String BASE_URL = System.getProperty("book1.base_url", "https://book-api.example/apps/");

    public static APIService getAPIService() {

        return RetrofitClient.getClient(BASE_URL).create(APIService.class);
    }
}
