package e0;

public interface d_2 {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
