package unnamed;

public class CodeWrapper<T> {
    protected int code;
    protected T value;

    public CodeWrapper() {
    }

    public CodeWrapper(int code) {
        this(code, null);
    }

    public CodeWrapper(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
