// Runs in generate-sources (gmavenplus): what Android's own build would do for this app.
// 1. Each aar dependency is unpacked under target/aars; its classes.jar becomes the artifact's
//    file, with a handler that puts it on the compile and test classpaths.
// 2. aapt compiles src/main/res over the aars' resources into target/resources.ap_ and writes
//    the libraries' R classes; the committed com/lanmevex/R.java is the app's own and stays.
// 3. stubs/main joins the main sources, stubs/server the test sources, and Robolectric is told
//    where the manifest and the resources are.
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def onClasspath = new DefaultArtifactHandler('jar')
onClasspath.addedToClasspath = true

def resDirs = []
def packages = []
project.artifacts.findAll { it.type == 'aar' }.each { artifact ->
    def dir = new File(target, "aars/${artifact.groupId}-${artifact.artifactId}")
    def res = new File(dir, 'res')
    if (!dir.exists()) {
        def zip = new ZipFile(artifact.file)
        zip.entries().findAll { !it.directory }.each { entry ->
            def out = new File(dir, entry.name)
            out.parentFile.mkdirs()
            out.bytes = zip.getInputStream(entry).bytes
        }
        zip.close()
        // Debian's aapt1 reads the older resource syntax only.
        if (res.exists()) res.eachFileRecurse { file ->
            if (!file.name.endsWith('.xml')) return
            def text = file.text
            def fixed = text.replaceAll(/<id name=/, '<item type="id" name=')
                    .replaceAll(/<\/id>/, '</item>')
                    .replaceAll(/<attr format="[^"]*" (name="android:)/, '<attr $1')
                    .replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                    .replaceAll(/"@id\//, '"@+id/')
            if (fixed != text) file.text = fixed
        }
    }
    artifact.file = new File(dir, 'classes.jar')
    artifact.artifactHandler = onClasspath
    def rTxt = new File(dir, 'R.txt')
    if (res.exists()) resDirs << res
    if (rTxt.exists() && rTxt.length() > 0) {
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
}

def manifest = new File(base, 'src/main/AndroidManifest.xml')
def generated = new File(target, 'generated-sources/r')
def resourcesApk = new File(target, 'resources.ap_')
generated.mkdirs()
def command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', project.properties.androidFrameworkRes,
               '-S', new File(base, 'src/main/res').path]
resDirs.each { command += ['-S', it.path] }
command += ['-J', generated.path, '-F', resourcesApk.path, '--extra-packages', packages.join(':')]
def process = command.execute()
def errors = new StringBuffer()
process.consumeProcessErrorStream(errors)
process.inputStream.text
if (process.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + errors)
new File(generated, 'com/lanmevex/R.java').delete()

project.addCompileSourceRoot(generated.path)
project.addCompileSourceRoot(new File(base, 'stubs/main').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/server').path)

def testConfig = new File(target, 'test-classes/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${resourcesApk.path}
android_custom_package=com.lanmevex
"""
