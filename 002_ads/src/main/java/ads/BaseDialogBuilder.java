package ads;

/**
 * 弹窗构建器的抽象基类。
 */
public abstract class BaseDialogBuilder implements DialogBuilder {
}
