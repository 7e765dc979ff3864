package com.raizlabs.android.dbflow.f.b.a;

import com.raizlabs.android.dbflow.f.b.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's ProcessModelTransaction (not served; shortened name f.b.a.e): runs the
 * given work on each model in turn. Built with new e.a_2<T>(work).a(models).a().
 */
public class e<T> implements d {

    private final ProcessModel<T> processModel;
    private final List<T> models;

    e(a_2<T> builder) {
        processModel = builder.processModel;
        models = builder.models;
    }

    @Override
    public void execute(i databaseWrapper) {
        for (T model : models) {
            processModel.processModel(model, databaseWrapper);
        }
    }

    public interface ProcessModel<T> {
        void processModel(T model, i wrapper);
    }

    /** Builder: a(models) is addAll, a() is build. */
    public static class a_2<T> {
        private final ProcessModel<T> processModel;
        private final List<T> models = new ArrayList<>();

        public a_2(ProcessModel<T> processModel) {
            this.processModel = processModel;
        }

        public a_2<T> a(List<T> models) {
            this.models.addAll(models);
            return this;
        }

        public e<T> a() {
            return new e<>(this);
        }
    }
}
