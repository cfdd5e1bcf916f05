package cn.vellanex.travel.utils_fei.okHttpUtils.builder;

/**
 * 带参数的表单POST请求（接口返回的数据由回调取得）
 */
public class DownloadBuilder extends OkHttpRequestBuilder {
    public DownloadBuilder() {
        super("POST");
    }
}
