package tasks;

/**
 * A call against an API client of type A that gives a result of type B; runner does the call.
 */
public final class ApiCall<A, B> {

    public final Object runner;

    private ApiCall(Object runner) {
        this.runner = runner;
    }

    public static final class Builder<A, B> {

        public Object runner;

        public ApiCall<A, B> build() {
            return new ApiCall<>(this.runner);
        }
    }
}
