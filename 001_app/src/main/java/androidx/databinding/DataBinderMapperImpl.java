package androidx.databinding;

/**
 * The app's binding mappers, as the Android build generates this class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        // Asked in this order; the first mapper that returns a binding for a layout wins.
        addMapper(new app.base.AppDataBinderMapper());
        addMapper(new app.binding.AppBinderMapper());
        addMapper(new app.binding.CommentBinderMapper());
    }
}
