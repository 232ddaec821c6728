package com.zerog.ia.installer.rules;

import com.zerog.ia.api.pub.CustomCodeRule;
import com.zerog.ia.api.pub.CustomCodeRuleProxy;
import com.zerog.ia.installer.InstallPiece;
import com.zerog.ia.installer.ResourceDependent;
import com.zerog.ia.installer.ResourceUser;
import com.zerog.ia.installer.Rule;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.util.zip.ZipCreator;

import java.beans.Beans;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import unnamed.ZeroGb0;
import unnamed.ZeroGbb;
import unnamed.ZeroGe;
import unnamed.ZeroGfg;
import unnamed.ZeroGgo;
import unnamed.ZeroGgp;
import unnamed.ZeroGkr;
import unnamed.ZeroGow;
import unnamed.ZeroGpv;
import unnamed.ZeroGpw;
import unnamed.ZeroGqf;
import unnamed.ZeroGz;

/**
 * An installer rule that delegates its check to a class named in clientClassFullName: checkSelf
 * loads and caches that class through getClientRule and returns its evaluateRule result. When
 * building, zipCustomCodeSelf copies the configured archive's entries into the target zip,
 * directly through zipClasses or, in merge mode, through zipManifest, which also lists each entry
 * name in a ".ccm" file; dependencies follow. The static block sets the display strings and
 * installPermissions first, and each constructor call replaces the shared ruleProxy that checkSelf
 * installs.
 */
public final class CustomRule extends Rule implements ResourceUser, ResourceDependent {
   public static final String visualName;
   public static final String visualNamePrefix;
   public static final String noClassSpecifiedMessage;
   /**
    * Shared by all instances; the most recently constructed rule's proxy is the one checkSelf
    * hands to CustomCodeRule.
    */
   public static CustomCodeRuleProxy ruleProxy = null;
   /**
    * Holds the path as produced by createPathBasedOnAccessPath, not the string given to
    * setResourcePath; it is read directly when the archive is opened.
    */
   public String accessPath;
   private String resourceName;
   private String clientClassFullName;
   private Vector dependencies;
   /**
    * Transient, so Java serialization skips it and a deserialized rule loads the client class
    * again on its first check.
    */
   private transient CustomCodeRule clientRule;
   public static int flags = 0;
   public static long installPermissions;
   public static Class ruleClass;

   /**
    * Replaces the static proxy on every construction, so creating a later rule also changes the
    * proxy used by earlier ones.
    */
   public CustomRule() {
      ruleProxy = new CustomCodeRuleProxy(new ZeroGgo(), new ZeroGgp());
   }

   public static boolean isCompatibleWith(InstallPiece piece) {
      return true;
   }

   public String getVisualNameSelf() {
      String clientClassName1 = getClientClassFullName();
      // Null or whitespace-only names fall back to noClassSpecifiedMessage. If the substituted
      // name is "com.x.MyRule", the result is visualName + ": com.x.MyRule".
      if (clientClassName1 == null || clientClassName1.trim().equals("")) {
         clientClassName1 = noClassSpecifiedMessage;
      }

      return visualNamePrefix + clientClassName1;
   }

   public void zipCustomCodeSelf(ZipCreator zipCreator1) {
      // In merge mode the entries are added through zipManifest, which also records their names;
      // otherwise zipClasses adds them directly.
      if (ZGPathManager.a().isMergeModeActive()) {
         this.zipManifest(zipCreator1);
      } else {
         this.zipClasses(zipCreator1);
      }

      // A null dependency list adds nothing; otherwise ZeroGqf receives it, split by the same mode
      // check.
      if (this.getDependencies() != null) {
         if (ZGPathManager.a().isMergeModeActive()) {
            ZeroGqf.b(zipCreator1, this, this.getDependencies());
         } else {
            ZeroGqf.a(zipCreator1, this, this.getDependencies());
         }
      }

   }

   public boolean checkSelf(Hashtable chkList) {
      // Starts as true only at design time, so outside design time the result stays false unless
      // evaluateRule returns true.
      boolean result = Beans.isDesignTime();
      // At design time the client class is never loaded, and the rule counts as passed. A client
      // rule that cannot be loaded or fails while evaluating counts as not passed.
      if (!Beans.isDesignTime()) {
         try {
            CustomCodeRule.setCustomCodeRuleProxy(ruleProxy);
            result = this.getClientRule().evaluateRule();
         } catch (ClassNotFoundException e) {
            System.err.println(visualName);
            System.err.println(e + " class " + this.getClientClassFullName() + " unavailable.");
         } catch (RuntimeException e) {
            System.err.println(visualName);
            System.err.println("    class " + this.getClientClassFullName() + ".install() runtime exception:");
            e.printStackTrace();
         } catch (Throwable e) {
            System.err.println(visualName);
            System.err.println("    class " + this.getClientClassFullName() + ".install() Unexpected Fatal Error:");
            e.printStackTrace();
         }
      }

      return result;
   }

   /**
    * The class needs a public no-argument constructor, since the instance comes from newInstance;
    * every failure becomes a ClassNotFoundException after a message on standard error.
    */
   private static CustomCodeRule loadClientClass(String clientClassFullName1) throws ClassNotFoundException {
      Object classCandidate = null;

      try {
         // This ClassNotFoundException is thrown inside the try, so the Throwable catch below also
         // takes it: for an empty name both messages print, and a new ClassNotFoundException
         // carrying the name is thrown.
         if (clientClassFullName1 == null || clientClassFullName1.equals("")) {
            System.err.println(visualName + ": ");
            System.err.println("    no client class was specified, or we haven't been initialized yet.");
            throw new ClassNotFoundException();
         }

         classCandidate = Class.forName(clientClassFullName1).newInstance();
      } catch (NoClassDefFoundError e) {
         throw new ClassNotFoundException(clientClassFullName1);
      } catch (InstantiationException e) {
         System.err.println(visualName + ": ");
         System.err.println("    " + clientClassFullName1 + " is an interface or an abstract class.");
         throw new ClassNotFoundException(clientClassFullName1);
      } catch (IllegalAccessException e) {
         System.err.println(visualName + ": ");
         System.err.println("    " + clientClassFullName1 + " or its default constructor is not public");
         throw new ClassNotFoundException(clientClassFullName1);
      } catch (Throwable e) {
         System.err.println(visualName + ": ");
         System.err.println("    " + clientClassFullName1 + " was unable to be loaded: " + e);
         throw new ClassNotFoundException(clientClassFullName1);
      }

      // A class that loads but does not implement CustomCodeRule is rejected the same way, so
      // callers get either a usable rule or ClassNotFoundException.
      if (!(classCandidate instanceof CustomCodeRule)) {
         System.err.println(visualName + ": ");
         System.err.println("    " + clientClassFullName1 + " does not implement com.zerog.ia.pub.CustomCodeRule");
         throw new ClassNotFoundException(clientClassFullName1);
      } else {
         return (CustomCodeRule)classCandidate;
      }
   }

   private CustomCodeRule getClientRule() throws ClassNotFoundException {
      // Loads once and reuses the instance; if loading throws, the field stays null and the next
      // call tries again.
      if (this.clientRule == null) {
         this.clientRule = loadClientClass(this.getClientClassFullName());
      }

      return this.clientRule;
   }

   public void zipManifest(ZipCreator zipCreator1) {
      // A null resource name writes no manifest, and in merge mode no class entries are added
      // either.
      if (this.getResourceName() != null) {
         ZeroGkr modeManager = (ZeroGkr) ZeroGkr.a(((InstallPiece)this).e);
         ZeroGe manifestFile = new ZeroGe(modeManager.bu.getAbsolutePath(), this.getResourceName() + ".ccm");
         BufferedWriter manifestWriter = null;

         try {
            manifestWriter = new BufferedWriter(new FileWriter(manifestFile));
            // Writing the listing also passes each entry to zipCreator1, so the manifest and the
            // copied entries come from the same loop.
            this.writeClassEntries(zipCreator1, manifestWriter);
            manifestWriter.flush();
            // The file must be complete before it is handed on; the second close in the finally
            // block has no effect on an already closed BufferedWriter and covers the exception
            // path.
            manifestWriter.close();
            // With resource path "lib" and name "rules", this gives "lib/rules.ccm" where the
            // separator is "/".
            String destPath = this.getResourcePath() + File.separator + this.getResourceName() + ".ccm";
            zipCreator1.a(new ZeroGpw(destPath, 8, -1L, manifestFile));
         } catch (IOException e) {
            // On failure the error is reported with the visual name, resource name and substituted
            // path, and no manifest is added.
            String message = "CustomAction: There was an I/O error creating the manifest for Installer.zip";
            e.printStackTrace();
            String substitutedPath = InstallPiece.b.getSubstitutedFilePath(this.getResourcePath());
            String resourceName1 = this.getResourceName();
            ZeroGow.c().a(this.getVisualNameSelf(), resourceName1, substitutedPath, message);
            return;
         } finally {
            try {
               if (manifestWriter != null) {
                  manifestWriter.close();
               }
            } catch (IOException e) {
            }

         }

      }
   }

   /**
    * Always true here, so writeClassEntries never takes its early return.
    */
   public boolean isEnabled() {
      return true;
   }

   public void writeClassEntries(ZipCreator zipCreator1, BufferedWriter manifestWriter) {
      try {
         if (!this.isEnabled()) {
            return;
         }

         // Without a selected archive path there is nothing to open, so the error is reported and
         // no entries are added.
         if (this.getResourcePath() == null) {
            ZeroGow.c().a(this.getVisualNameSelf() + ": No code archive was selected!", false);
            return;
         }

         File fs1 = new File(InstallPiece.b.getSubstitutedFilePath(this.accessPath), this.getResourceName());
         ZipFile zf1 = new ZipFile(fs1);
         Enumeration enumeration = zf1.entries();
         ZipEntry entry = null;
         InputStream iStream = null;

         try {
         while(true) {
            while(enumeration.hasMoreElements()) {
               entry = (ZipEntry)enumeration.nextElement();
               // Skips directories and any name ending in MANIFEST.MF in any letter case;
               // Locale.ENGLISH keeps the upper-casing the same under every default locale.
               // "META-INF/MANIFEST.MF" and "docs/manifest.mf" are skipped, and "a/B.class" is
               // kept.
               if (!entry.isDirectory() && !entry.getName().toUpperCase(Locale.ENGLISH).endsWith("MANIFEST.MF")) {
                  // With a null writer the listing is skipped and entries are still added.
                  if (manifestWriter != null) {
                     manifestWriter.write(entry.getName());
                     manifestWriter.newLine();
                  }

                  iStream = zf1.getInputStream(entry);
                  ZeroGb0 entryInfo = new ZeroGpv(entry.getName(), 8, -1L, iStream);
                  // The first stream goes to ZeroGpv and is then closed, so a fresh stream from
                  // the entry's start is opened for zipCreator1.
                  iStream.close();
                  iStream = zf1.getInputStream(entry);
                  zipCreator1.a(iStream, entryInfo.b);
                  iStream.close();
               }
            }

            zf1.close();
            break;
         }
         } finally {
            if (iStream != null) {
               iStream.close();
            }
            zf1.close();
         }
      } catch (IOException e) {
         String message;
         String substitutedPath;
         String resourceName1;
         if (this.getResourcePath() == null) {
            message = "No code archive was selected!";
            ZeroGow.c().a(this.getVisualNameSelf() + ": No code archive was selected!", false);
         } else {
            message = "There was an I/O error storing the classes.";
            e.printStackTrace();
            substitutedPath = InstallPiece.b.getSubstitutedFilePath(this.getResourcePath());
            resourceName1 = this.getResourceName();
            ZeroGow.c().a(this.getVisualNameSelf(), resourceName1, substitutedPath, message);
         }
      }

   }

   /**
    * Uses the same copying loop and MANIFEST.MF filter as writeClassEntries, but with no listing
    * and no isEnabled check; it runs when merge mode is off.
    */
   private void zipClasses(ZipCreator zipCreator1) {
      try {
         if (this.getResourcePath() == null) {
            ZeroGow.c().a(this.getVisualNameSelf() + ": No code archive was selected!", false);
            return;
         }

         File fs1 = new File(InstallPiece.b.getSubstitutedFilePath(this.accessPath), this.getResourceName());
         ZipFile zf1 = new ZipFile(fs1);
         Enumeration enumeration = zf1.entries();
         ZipEntry entry = null;
         InputStream iStream = null;

         try {
         while(true) {
            while(enumeration.hasMoreElements()) {
               entry = (ZipEntry)enumeration.nextElement();
               if (!entry.isDirectory() && !entry.getName().toUpperCase(Locale.ENGLISH).endsWith("MANIFEST.MF")) {
                  iStream = zf1.getInputStream(entry);
                  ZeroGb0 entryInfo = new ZeroGpv(entry.getName(), 8, -1L, iStream);
                  iStream.close();
                  iStream = zf1.getInputStream(entry);
                  zipCreator1.a(iStream, entryInfo.b);
                  iStream.close();
               }
            }

            zf1.close();
            break;
         }
         } finally {
            if (iStream != null) {
               iStream.close();
            }
            zf1.close();
         }
      } catch (IOException e) {
         String message;
         String resourceName1;
         if (this.getResourcePath() == null) {
            message = "No code archive was selected!";
            ZeroGow.c().a(this.getVisualNameSelf() + ": No code archive was selected!", false);
         } else {
            message = "There was an I/O error storing the classes.";
            e.printStackTrace();
            resourceName1 = this.getResourceName();
            String accessPath1 = InstallPiece.b.getSubstitutedFilePath(this.getResourcePath());
            ZeroGow.c().a(this.getVisualNameSelf(), resourceName1, accessPath1, message);
         }
      }

   }

   /**
    * Gives the same result as hasInstallPermissions; both derive from installPermissions, which
    * the static block sets to ZeroGbb.ai.
    */
   public static boolean canBeDisplayed() {
      return ZeroGbb.c(installPermissions);
   }

   public boolean hasInstallPermissions() {
      return ZeroGbb.c(installPermissions);
   }

   /**
    * Case-insensitive suffix check: "Rules.JAR" and "x.zip" give true, while "x.tar" and null give
    * false.
    */
   public boolean isArchiveName(String name) {
      boolean result = false;
      if (name != null) {
         name = name.toLowerCase();
         if (name.endsWith(".jar") || name.endsWith(".zip")) {
            result = true;
         }
      }

      return result;
   }

   /**
    * Converts the stored accessPath back with restorePath, making this the read side of what
    * setResourcePath stores.
    */
   public String getResourcePath() {
      return InstallPiece.b.restorePath(this.accessPath);
   }

   public String getResourceName() {
      return this.resourceName;
   }

   public void setResourceName(String name) {
      this.resourceName = name;
   }

   public static String[] getSerializableProperties() {
      // "resourcePath" refers to the getResourcePath and setResourcePath pair, whose value is kept
      // in accessPath rather than in a field of that name.
      return new String[]{"clientClassFullName", "resourcePath", "resourceName", "dependencies"};
   }

   public void setResourcePath(String resourcePath1) {
      this.accessPath = ZGPathManager.a().createPathBasedOnAccessPath(resourcePath1);
   }

   public String getClientClassFullName() {
      // Substitution applies only on reading; the setter stores the raw name, so the stored and
      // returned names can differ.
      return InstallPiece.a.substitute(this.clientClassFullName);
   }

   public void setClientClassFullName(String name) {
      this.clientClassFullName = name;
   }

   public Vector getDependencies() {
      return this.dependencies;
   }

   public void setDependencies(Vector dep) {
      this.dependencies = dep;
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError so the call can be used
    * inside a static initializer expression.
    */
   public static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      visualName = ZeroGz.a("Designer.Rule.CustomRule.visualName");
      visualNamePrefix = visualName + ": ";
      noClassSpecifiedMessage = ZeroGz.a("Designer.Action.CustomCode.noCustomCodeClassSpecified");
      installPermissions = ZeroGbb.ai;
      // ruleClass has no initializer, so it is still null here and classForName always runs; the
      // result is then passed, with visualName, to ZeroGfg.a.
      ruleClass = ruleClass == null ? (ruleClass = classForName("com.zerog.ia.installer.rules.CustomRule")) : ruleClass;
      ZeroGfg.a(ruleClass, visualName, (String)null);
   }
}
