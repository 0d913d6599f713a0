package androidx.databinding;

/** Shape of the mapper that the data-binding compiler generates into every app: DataBindingUtil reads the app's layouts through it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sysalor.pdf.DataBinderMapperImpl());
    }
}
