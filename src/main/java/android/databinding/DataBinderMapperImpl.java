/*
 * Lets DataBindingUtil resolve the app's layouts by merging in the app's mapper, which the
 * constructor registers once.
 */
package android.databinding;

/**
 * The mapper that DataBindingUtil instantiates; the data binding compiler would generate it. It
 * hands every layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.evtara.saptahik.DataBinderMapperImpl());
    }
}
