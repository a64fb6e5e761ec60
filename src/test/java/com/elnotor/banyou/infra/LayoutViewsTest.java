package com.elnotor.banyou.infra;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Every layout that a class of the app inflates holds each view that the class looks up by id (findViewById, a
 * ButterKnife binding, an adapter's helper), of the type the binding casts it to: each class's layouts are inflated
 * and searched for its ids.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutViewsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    private static final Pattern LAYOUT = Pattern.compile("R\\.layout\\.(\\w+)");
    private static final Pattern LOOKUP = Pattern.compile(
            "(?:findViewById|findRequiredView|findRequiredViewAsType|getView|setText|setOnClickListener"
                    + "|addOnClickListener|setGone|setVisible|setImageResource)"
                    + "\\(\\s*(?:\\w+,\\s*)?(?:R\\.id\\.(\\w+)|(\\d{10}))");
    private static final Pattern HELPER_CALL = Pattern.compile("\\b([A-Z]\\w+)\\.show\\w*Dialog\\(");
    private static final Pattern CREATED_WITH_LAYOUT = Pattern.compile("new (\\w+)\\((?=[^;\\n]*?R\\.layout\\.(\\w+))");
    private static final Pattern EXTENDS = Pattern.compile("(?:extends|:)\\s*(\\w+)(?:<[^>]*>)?\\s*(?:\\(|\\{|implements)");
    private static final Pattern BOUND_TYPE = Pattern.compile(
            "findRequiredViewAsType\\(source, (?:R\\.id\\.(\\w+)|(\\d{10})), \"[^\"]*\", ([\\w.]+)\\.class\\)");

    @Test
    public void eachLayoutHoldsTheViewsItsClassLooksUp() throws IOException {
        Path sources = Paths.get("..", "src", "main", "java");
        Set<String> excluded = Files.readAllLines(Paths.get("..", "build-excludes.txt")).stream()
                .map(String::trim).collect(Collectors.toSet());
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        Map<String, Map<Integer, View>> inflated = new HashMap<>();
        List<String> faults = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(sources)) {
            files = walk.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt"))
                    .filter(p -> !excluded.contains(sources.relativize(p).toString()))
                    .collect(Collectors.toList());
        }
        Map<Path, String> texts = new HashMap<>();
        for (Path file : files) texts.put(file, new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        Map<String, Path> classes = new HashMap<>();
        for (Path file : files) classes.put(file.getFileName().toString().replaceAll("\\.(java|kt)$", ""), file);
        // by class: the layouts that the code creating it hands it (an adapter or view), and the layouts of the
        // classes that extend it (a base class's views stand in them)
        Map<String, Set<String>> givenLayouts = new HashMap<>(), subclassLayouts = new HashMap<>();
        for (String text : texts.values()) {
            Matcher created = CREATED_WITH_LAYOUT.matcher(text);
            while (created.find()) givenLayouts.computeIfAbsent(created.group(1), c -> new LinkedHashSet<>()).add(created.group(2));
            Matcher extending = EXTENDS.matcher(text);
            while (extending.find()) subclassLayouts.computeIfAbsent(extending.group(1), c -> new LinkedHashSet<>()).addAll(matches(LAYOUT, text));
        }
        for (Path file : files) {
            String code = texts.get(file);
            String name = file.getFileName().toString();
            Set<String> layouts = matches(LAYOUT, code);
            // a dialog that a helper class of the app builds from its layout for this class
            Matcher helper = HELPER_CALL.matcher(code);
            while (helper.find()) {
                Path called = classes.get(helper.group(1));
                if (called != null && !called.equals(file)) layouts.addAll(matches(LAYOUT, texts.get(called)));
            }
            layouts.addAll(givenLayouts.getOrDefault(name.replaceAll("\\.(java|kt)$", ""), Collections.emptySet()));
            if (name.endsWith("_ViewBinding.java")) {
                Path target = file.resolveSibling(name.replace("_ViewBinding.java", ".java"));
                if (!Files.exists(target)) target = file.resolveSibling(name.replace("_ViewBinding.java", ".kt"));
                if (texts.containsKey(target)) layouts.addAll(matches(LAYOUT, texts.get(target)));
                layouts.addAll(subclassLayouts.getOrDefault(name.replace("_ViewBinding.java", ""), Collections.emptySet()));
            }
            Set<String> ids = matches(LOOKUP, code);
            if (layouts.isEmpty() || ids.isEmpty()) continue;
            Map<Integer, View> views = new HashMap<>();
            for (String layout : layouts) {
                views.putAll(inflated.computeIfAbsent(layout, l -> inflate(activity, inflater, l, faults)));
            }
            for (String id : ids) {
                int res = id.matches("\\d+") ? Integer.parseInt(id) : activity.getResources().getIdentifier(id, "id", activity.getPackageName());
                if (!views.containsKey(res)) faults.add(file.getFileName() + ": no view " + id + " in " + layouts);
            }
            Matcher typed = BOUND_TYPE.matcher(code);
            while (typed.find()) {
                View view = views.get(typed.group(1) == null ? Integer.parseInt(typed.group(2))
                        : activity.getResources().getIdentifier(typed.group(1), "id", activity.getPackageName()));
                String type = typed.group(3).substring(typed.group(3).lastIndexOf('.') + 1);
                if (view != null && !isA(view.getClass(), type)) {
                    faults.add(file.getFileName() + ": " + view.getResources().getResourceEntryName(view.getId()) + " is a " + view.getClass().getSimpleName() + ", not a " + type);
                }
            }
        }
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }

    private static Set<String> matches(Pattern pattern, String code) {
        Set<String> found = new LinkedHashSet<>();
        Matcher m = pattern.matcher(code);
        while (m.find()) found.add(m.group(1) != null ? m.group(1) : m.group(2));
        return found;
    }

    private static Map<Integer, View> inflate(Activity activity, LayoutInflater inflater, String layout, List<String> faults) {
        Map<Integer, View> views = new HashMap<>();
        int res = activity.getResources().getIdentifier(layout, "layout", activity.getPackageName());
        if (res == 0) return views;
        try {
            collect(inflater.inflate(res, new FrameLayout(activity), false), views);
        } catch (RuntimeException e) {
            Throwable cause = e;
            while (cause.getCause() != null) cause = cause.getCause();
            faults.add(layout + " does not inflate: " + cause);
        }
        return views;
    }

    private static void collect(View view, Map<Integer, View> views) {
        if (view.getId() != View.NO_ID) views.putIfAbsent(view.getId(), view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), views);
        }
    }

    private static boolean isA(Class<?> type, String simpleName) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            if (c.getSimpleName().equals(simpleName)) return true;
            for (Class<?> i : c.getInterfaces()) if (i.getSimpleName().equals(simpleName)) return true;
        }
        return false;
    }
}
