/*
 * Inflates every generated view binding class in this package through its static
 * inflate(LayoutInflater), once under each of the two app themes. If inflation throws, the test
 * fails with the binding and the theme named. bindingClasses finds the classes by listing the
 * compiled class directory that holds ActivitySplashBinding, so no hand-kept list is needed. After
 * each inflation a recursive walk checks that plain RecyclerViews already have a layout manager,
 * except the ids in MANAGED_IN_CODE. Two bindings then get checks on the values their layouts
 * start with.
 */
package com.zalbelia.dev.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalbelia.dev.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every binding's own inflate(LayoutInflater) finds each view it requires, of its exact type, in
 * its layout, under both malls' themes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
    /** RecyclerViews whose code sets the layout manager itself. */
    private static final List<Integer> MANAGED_IN_CODE = Arrays.asList(
            R.id.rvOffersList, R.id.listTenants, R.id.rvAmenities, R.id.rvAlphabet);

    @Test
    public void everyBindingInflatesItsLayoutUnderBothThemes() throws Exception {
        // The class list is built once and reused for both themes.
        List<Class<?>> bindings = bindingClasses();
        for (int theme : new int[]{R.style.PdcThemeApp, R.style.PlaThemeApp}) {
            // A ContextThemeWrapper over the application applies the theme, so the theme
            // attributes the layouts use are resolved separately under each mall theme.
            LayoutInflater inflater = LayoutInflater.from(
                    new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme));
            for (Class<?> binding : bindings) {
                ViewBinding inflated;
                try {
                    // invoke(null, ...) works because inflate is static; reflection wraps any
                    // exception thrown inside inflate in an InvocationTargetException.
                    inflated = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (InvocationTargetException e) {
                    // Rethrows the inner cause with the binding's simple name and the theme's
                    // resource entry name, so a failure shows which layout broke under which
                    // theme.
                    throw new AssertionError(binding.getSimpleName() + " under "
                            + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(theme), e.getCause());
                }
                assertNotNull(binding.getSimpleName(), inflated.getRoot());
                assertListsHaveLayoutManagers(binding, inflated.getRoot());
            }
            // what BirthdayAlertDialog relies on before any calendar callback has run
            DialogBirthdayPickerBinding birthday = DialogBirthdayPickerBinding.inflate(inflater);
            // parseInt throws NumberFormatException, failing the test, unless the layout's initial
            // year text is a plain integer.
            Integer.parseInt(birthday.tvSelectedYear.getText().toString());
            ViewGroup legend = Example6CalendarHeaderBinding.inflate(inflater).legendLayout.getRoot();
            // The legend must hold exactly seven children, and each must be an AppCompatTextView.
            assertEquals(7, legend.getChildCount());
            for (int i = 0; i < legend.getChildCount(); i++) {
                assertTrue(legend.getChildAt(i) instanceof AppCompatTextView);
            }
        }
    }

    private static void assertListsHaveLayoutManagers(Class<?> binding, View view) {
        // The exact class is compared, so subclasses of RecyclerView are skipped; any other list
        // whose id is not in MANAGED_IN_CODE must have a manager right after inflation.
        if (view.getClass() == RecyclerView.class && !MANAGED_IN_CODE.contains(view.getId())) {
            assertNotNull(binding.getSimpleName() + " list without a layout manager",
                    ((RecyclerView) view).getLayoutManager());
        }
        // Depth-first walk over the whole view tree, so lists nested at any level are checked.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertListsHaveLayoutManagers(binding, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static List<Class<?>> bindingClasses() throws Exception {
        String pkg = BindingLayoutsTest.class.getPackage().getName();
        // new File(URI) accepts only a file: URI, so the binding classes must sit in a directory
        // on the test class path; getParentFile gives that directory.
        File dir = new File(ActivitySplashBinding.class.getResource("ActivitySplashBinding.class").toURI()).getParentFile();
        List<Class<?>> classes = new ArrayList<>();
        for (String name : dir.list()) {
            // Keeps names ending in Binding.class; the substring drops the six characters of
            // ".class", e.g. "ActivitySplashBinding.class" becomes "ActivitySplashBinding".
            if (name.endsWith("Binding.class")) {
                classes.add(Class.forName(pkg + "." + name.substring(0, name.length() - 6)));
            }
        }
        return classes;
    }
}
