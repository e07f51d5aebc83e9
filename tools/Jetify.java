/*
 * Rewrites the class files of one or more jars from android.support names to AndroidX names and
 * unpacks them into output directories. main takes its arguments in pairs of jar and directory and
 * calls jetify for each pair; jetify feeds every .class entry through an ASM ClassRemapper whose
 * map method delegates to the static map, then writes the rewritten bytes under the mapped entry
 * name. map records each android/support name it cannot translate in the shared UNMAPPED set,
 * which main prints once, after all pairs are done.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * A minimal Jetifier: rewrites a pre-AndroidX library jar (android.support.*) to AndroidX
 * class names and extracts it into a class directory. Only the classes this app's libraries
 * need are mapped (com.timehop.stickyheadersrecyclerview 0.4.3 uses RecyclerView,
 * LinearLayoutManager and LongSparseArray); any other android.support reference left is
 * reported. Needs org.ow2.asm:asm and asm-commons on the class path:
 *
 * <pre>java -cp asm.jar:asm-commons.jar Jetify.java in.jar out-dir [in2.jar out-dir2 ...]</pre>
 */
public final class Jetify {
  /**
   * Pairs of internal (slash-separated) names, searched in array order with the first match
   * winning. An entry ending in "/" maps a whole package prefix; any other entry maps exactly one
   * class plus its nested classes.
   */
  private static final String[][] MAP = {
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
    {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
    {"android/support/v7/widget/StaggeredGridLayoutManager", "androidx/recyclerview/widget/StaggeredGridLayoutManager"},
    {"android/support/v7/widget/LinearSmoothScroller", "androidx/recyclerview/widget/LinearSmoothScroller"},
    {"android/support/v7/widget/OrientationHelper", "androidx/recyclerview/widget/OrientationHelper"},
    {"android/support/v7/widget/DefaultItemAnimator", "androidx/recyclerview/widget/DefaultItemAnimator"},
    {"android/support/v7/widget/SimpleItemAnimator", "androidx/recyclerview/widget/SimpleItemAnimator"},
    {"android/support/v7/widget/helper/ItemTouchHelper", "androidx/recyclerview/widget/ItemTouchHelper"},
    {"android/support/v7/util/DiffUtil", "androidx/recyclerview/widget/DiffUtil"},
    {"android/support/v4/util/LongSparseArray", "androidx/collection/LongSparseArray"},
    {"android/support/v4/util/SparseArrayCompat", "androidx/collection/SparseArrayCompat"},
    {"android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap"},
    {"android/support/v4/util/ArrayMap", "androidx/collection/ArrayMap"},
    {"android/support/v4/util/ArraySet", "androidx/collection/ArraySet"},
    {"android/support/v4/util/LruCache", "androidx/collection/LruCache"},
    {"android/support/v4/util/Pair", "androidx/core/util/Pair"},
    {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/annotation/", "androidx/annotation/"},
  };

  /**
   * Static and sorted, so names collect across every jar of one run, without duplicates, and print
   * in order.
   */
  private static final Set<String> UNMAPPED = new TreeSet<>();

  static String map(String name) {
    for (String[] m : MAP) {
      String from = m[0];
      // For example, "android/support/v7/widget/RecyclerView$ViewHolder" matches through the "$"
      // test and becomes "androidx/recyclerview/widget/RecyclerView$ViewHolder".
      // "android/support/v7/widget/RecyclerViewAccessibilityDelegate" matches no entry, because
      // plain startsWith is used only for "/" prefixes, so it is returned unchanged and recorded.
      if (from.endsWith("/") ? name.startsWith(from)
          : name.equals(from) || name.startsWith(from + "$")) {
        return m[1] + name.substring(from.length());
      }
    }
    if (name.startsWith("android/support/")) UNMAPPED.add(name);
    return name;
  }

  public static void main(String[] args) throws IOException {
    // Pairs are read two at a time; with an odd count the last argument is ignored.
    for (int i = 0; i + 1 < args.length; i += 2) {
      jetify(args[i], Paths.get(args[i + 1]));
    }
    if (!UNMAPPED.isEmpty()) {
      System.out.println("Jetify: WARNING, still referenced (add them to MAP): " + UNMAPPED);
    }
  }

  private static void jetify(String jar, Path out) throws IOException {
    // ClassRemapper sends each internal class name it meets (in descriptors, signatures, owners
    // and super types) through this method.
    Remapper remapper = new Remapper(Opcodes.ASM9) {
      @Override
      public String map(String internalName) {
        return Jetify.map(internalName);
      }
    };
    int n = 0;
    try (ZipFile zip = new ZipFile(jar)) {
      for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
        ZipEntry entry = e.nextElement();
        if (entry.isDirectory()) continue;
        byte[] bytes;
        try (InputStream in = zip.getInputStream(entry)) {
          bytes = in.readAllBytes();
        }
        String name = entry.getName();
        if (name.endsWith(".class")) {
          ClassReader reader = new ClassReader(bytes);
          // Flag 0 makes the writer compute neither frames nor max stack and locals. Renaming
          // leaves code size and types' shapes unchanged, so the values the reader passes through
          // stay valid.
          ClassWriter writer = new ClassWriter(0);
          reader.accept(new ClassRemapper(writer, remapper), 0);
          bytes = writer.toByteArray();
          // The entry path is renamed too, so the file lands in the AndroidX package directory:
          // "android/support/v4/util/LongSparseArray.class" is written as
          // "androidx/collection/LongSparseArray.class".
          name = map(name.substring(0, name.length() - ".class".length())) + ".class";
          n++;
        } else if (name.startsWith("META-INF/")) {
          continue;
        }
        Path target = out.resolve(name);
        // Directory entries were skipped, and mapped names create new package paths, so parents
        // must be made here.
        Files.createDirectories(target.getParent());
        Files.write(target, bytes);
      }
    }
    // n counts class entries only; copied resources are not included.
    System.out.println("Jetify: " + jar + ": " + n + " classes rewritten to AndroidX names");
  }
}
