/*
 * Supplies a fixed catalogue of classes and their subjects as in-memory objects, with no network
 * or storage access. getClassesList is the public entry point: it builds one Clas for "9" from a
 * single ClassDetail and the list returned by getNinthSubjects, then stamps each Clas with a
 * colour from AppConstants.CLASS_ITEM_COLORS. Every subject builder returns a new list of Subject
 * records holding an id, a display name, an image URL, a page slug and a numeric group value; some
 * records add a second id, slug and group value. Nothing is cached or shared between calls, so
 * each call hands out fresh objects that callers may change freely.
 */
package com.telmero.ninthclass.api

import com.telmero.ninthclass.dataStructures.ClassDetail
import com.telmero.ninthclass.dataStructures.onilineprep_model.Clas
import com.telmero.ninthclass.dataStructures.onilineprep_model.Subject
import com.telmero.ninthclass.utils.AppConstants

/**
 * A stateless singleton: it has no fields, and only getClassesList and getNinthSubjects are
 * visible outside it. The other builders are private, so code outside this object cannot reach
 * those subject lists.
 */
object SampleDataOne {

    // Builds the class entries shown in the app; only the 9th class (Urdu medium detail) is listed
    fun getClassesList(): List<Clas> {
        // A mutable list is used so that the entries can be appended first and then given colours
        // in a second pass. The method returns it typed as a read-only List.
        val classes = mutableListOf<Clas>()

        ClassDetail(20, "9th Class (English Medium)", "9th-test-preparation.aspx")

        // The single class carries one ClassDetail with id 19. Every entry from getNinthSubjects
        // also passes 19 as its fifth argument, so the subjects and this detail share that value.
        // The list therefore always holds exactly one Clas.
        classes.add(
            Clas(
                "9",
                listOf(
                    ClassDetail(19, "9th Class (Urdu Medium)", "9th-test-preparation.aspx")
                ),
                getNinthSubjects()
            )
        )

        // Cycle through the first four item colours
        var colorIndex = 0
        // Colours are assigned in list order. The first class gets CLASS_ITEM_COLORS[0], the
        // second [1], and so on up to the fourth. With the single class built above, only index 0
        // is read, so CLASS_ITEM_COLORS needs at least one entry here and needs four once four or
        // more classes are added.
        classes.forEach { element ->
            element.colorIndex = AppConstants.CLASS_ITEM_COLORS[colorIndex]
            // The counter wraps after index 3, so a fifth class gets CLASS_ITEM_COLORS[0] again.
            // For example, classes 1 to 6 receive indices 0, 1, 2, 3, 0, 1. Any colours stored
            // beyond index 3 are never picked.
            colorIndex++
            if (colorIndex > 3) colorIndex = 0
        }

        // The caller receives the same Clas objects whose colorIndex was just set. Because each
        // call builds new objects, a later call does not see changes made to an earlier result.
        return classes
    }


    // 5th Class subjects
    private fun getFiveClassSubjects(): List<Subject> {
        // Six five-argument entries, all with the group value 41, are returned in the order
        // written. The last two entries carry different names and ids but pass the same slug.
        return listOf(
            Subject(138, "Science", "https://media.learnhub.example/images/brainup-app/science-5th.jpg", "science-5th-class-online-test-mcqs.aspx", 41),
            Subject(139, "Mathematics", "https://media.learnhub.example/images/brainup-app/math-5th-class-english-medium.png", "mathematics-5th-class-online-test-mcqs.aspx", 41),
            Subject(140, "English", "https://media.learnhub.example/images/brainup-app/english-5th.jpg", "english-5th-class-online-test-mcqs.aspx", 41),
            Subject(141, "Islamiat", "https://media.learnhub.example/images/brainup-app/islamiat-5th.jpg", "islamiat-5th-class-online-test-mcqs.aspx", 41),
            Subject(142, "Urdu", "https://media.learnhub.example/images/brainup-app/urdu-5th.jpg", "urdu-5th-class-online-test-mcqs.aspx", 41),
            Subject(148, "Social Study", "https://media.learnhub.example/images/ots-img.png", "islamiat-5th-class-online-test-mcqs.aspx", 41)
        )
    }

    // 9th Class subjects
    fun getNinthSubjects(): List<Subject> {
        // Sixteen entries are built, each with fifth argument 19. The seven science and maths
        // entries (Maths through General Science) use the eight-argument form: a second id, a
        // second slug containing "english-medium", and a trailing 20. That trailing 20 equals the
        // id of the "English Medium" ClassDetail constructed in getClassesList. The remaining nine
        // entries pass only the first five values. Because Subject accepts both five- and
        // eight-argument lists, its later parameters have defaults or overloads. Code reading the
        // second id or slug therefore has to cope with entries that did not supply them.
        return listOf(
            Subject(78, "English", "https://media.learnhub.example/images/brainup-app/english-9th.jpg", "english-9th-class-online-test-mcqs.aspx", 19),
            Subject(82, "Urdu", "https://media.learnhub.example/images/brainup-app/urdu-9th.jpg", "urdu-9th-class-online-test-mcqs.aspx", 19),
            Subject(83, "Islamiat", "https://media.learnhub.example/images/brainup-app/islamiat-9th.jpg", "islamiat-9th-class-online-test-mcqs.aspx", 19),
            Subject(84, "Pakistan Study", "https://media.learnhub.example/images/brainup-app/pak-study-9th.jpg", "pakistan-study-9th-class-online-test-mcqs.aspx", 19),
            Subject(85, "Maths", "https://media.learnhub.example/images/brainup-app/math-english-medium-9th.jpg", "mathematics-9th-class-online-test-mcqs.aspx", 19, 96, "maths-9th-english-medium-class-online-test-mcqs.aspx", 20),
            Subject(79, "Physics", "https://media.learnhub.example/images/brainup-app/physics-urdu-medium-9th.jpg", "physics-9th-class-online-test-mcqs.aspx", 19, 95, "physics-9th-english-medium-class-online-test-mcqs.aspx", 20),
            Subject(80, "Chemistry", "https://media.learnhub.example/images/brainup-app/chemistry-urdu-medium-9th.jpg", "chemistry-9th-class-online-test-mcqs.aspx", 19, 94, "chemistry-9th-english-medium-class-online-test-mcqs.aspx", 20),
            Subject(81, "Biology", "https://media.learnhub.example/images/brainup-app/bio-urdu-medium-9th.jpg", "biology-9th-class-online-test-mcqs.aspx", 19, 90, "biology-9th-english-medium-class-online-test-mcqs.aspx", 20),
            Subject(88, "Computer Science", "https://media.learnhub.example/images/brainup-app/computer-urdu-medium-9th.jpg", "computer-science-9th-class-online-test-mcqs.aspx", 19, 92, "computer-science-9th-english-medium-class-online-test-mcqs.aspx", 20),
            Subject(93, "General Math", "https://media.learnhub.example/images/brainup-app/general-math-urdu-medium-9th.jpg", "general-math-9th-class-online-test-mcqs.aspx", 19, 97, "general-maths-9th-english-medium-class-online-test-mcqs.aspx", 20),
            Subject(86, "General Science", "https://media.learnhub.example/images/brainup-app/general-science-urdu-medium-9th.jpg", "general-science-9th-class-online-test-mcqs.aspx", 19, 91, "general-science-9th-english-medium-class-online-test-mcqs.aspx", 20),
            Subject(87, "Education", "https://media.learnhub.example/images/brainup-app/education-9th.jpg", "education-9th-class-online-test-mcqs.aspx", 19),
            Subject(89, "Islamiat Elective", "https://media.learnhub.example/images/brainup-app/islamiat-elective-9th.jpg", "islamiat-elective-9th-class-online-test-mcqs.aspx", 19),
            Subject(111, "Home Economics", "https://media.learnhub.example/images/brainup-app/home-economics-9th.jpg", "home-economics-9th-class-online-test-mcqs.aspx", 19),
            Subject(113, "Punjabi", "https://media.learnhub.example/images/brainup-app/punjabi-9th.jpg", "punjabi-9th-class-online-test-mcqs.aspx", 19),
            Subject(114, "Civics", "https://media.learnhub.example/images/brainup-app/civics-9th.jpg", "civics-9th-class-online-test-mcqs.aspx", 19)
        )
    }

    // 10th Class subjects
    private fun getTenthSubjects(): List<Subject> {
        // This list mirrors the ninth-class layout, with the same sixteen subject names in the
        // same order. It uses group value 21 for every entry and trailing value 22 for the seven
        // eight-argument entries (Maths through General Science). The ids are not sequential
        // within the list; for example, English is 101 and Urdu is 100. Callers should therefore
        // match subjects by id rather than by position.
        return listOf(
            Subject(101, "English", "https://media.learnhub.example/images/brainup-app/english-10th.jpg", "english-10th-class-online-test-mcqs.aspx", 21),
            Subject(100, "Urdu", "https://media.learnhub.example/images/brainup-app/urdu-10th.jpg", "urdu-10th-class-online-test-mcqs.aspx", 21),
            Subject(98, "Islamiat", "https://media.learnhub.example/images/brainup-app/islamiat-10th.jpg", "islamiat-10th-class-online-test-mcqs.aspx", 21),
            Subject(99, "Pakistan Study", "https://media.learnhub.example/images/brainup-app/pak-srtudy-10th.jpg", "pak-studies-10th-class-online-test-mcqs.aspx", 21),
            Subject(112, "Maths", "https://media.learnhub.example/images/brainup-app/urdu-medium-math-10th.jpg", "mathematics-10th-class-online-test-mcqs.aspx", 21, 107, "maths-10th-english-medium-class-online-test-mcqs.aspx", 22),
            Subject(120, "Physics", "https://media.learnhub.example/images/brainup-app/urdu-physics-10th.jpg", "physics-10th-class-online-test-mcqs.aspx", 21, 124, "physics-10th-english-medium-class-online-test-mcqs.aspx", 22),
            Subject(108, "Chemistry", "https://media.learnhub.example/images/brainup-app/urdu-medium-chemistr-10th.jpg", "chemistry-10th-class-online-test-mcqs.aspx", 21, 105, "chemistry-10th-english-medium-class-online-test-mcqs.aspx", 22),
            Subject(109, "Biology", "https://media.learnhub.example/images/brainup-app/urdu-medium-bio-10th.jpg", "biology-10th-class-online-test-mcqs.aspx", 21, 106, "biology-10th-english-medium-class-online-test-mcqs.aspx", 22),
            Subject(118, "Computer Science", "https://media.learnhub.example/images/brainup-app/computer-science-urdu-medium-10th.jpg", "computer-science-10th-class-online-test-mcqs.aspx", 21, 104, "computer-science-10th-english-medium-class-online-test-mcqs.aspx", 22),
            Subject(119, "General Math", "https://media.learnhub.example/images/brainup-app/general-math-urdu-medium-10th.jpg", "general-math-10th-class-online-test-mcqs.aspx", 21, 121, "general-maths-10th-english-medium-class-online-test-mcqs.aspx", 22),
            Subject(115, "General Science", "https://media.learnhub.example/images/brainup-app/general-science-urdu-medium-10th.jpg", "general-science-10th-class-online-test-mcqs.aspx", 21, 116, "general-science-10th-english-medium-class-online-test-mcqs.aspx", 22),
            Subject(110, "Education", "https://media.learnhub.example/images/brainup-app/education-10th.jpg", "education-10th-class-online-test-mcqs.aspx", 21),
            Subject(102, "Islamiat Elective", "https://media.learnhub.example/images/brainup-app/islamiat-elective-10th.jpg", "islamiat-elective-10th-class-online-test-mcqs.aspx", 21),
            Subject(117, "Home Economics", "https://media.learnhub.example/images/brainup-app/home-economics-10th.jpg", "home-economics-10th-class-online-test-mcqs.aspx", 21),
            Subject(103, "Punjabi", "https://media.learnhub.example/images/brainup-app/punjabi-10th.jpg", "punjabi-10th-class-online-test-mcqs.aspx", 21),
            Subject(131, "Civics", "https://media.learnhub.example/images/brainup-app/civics-10th.jpg", "civics-10th-class-online-test-mcqs.aspx", 21)
        )
    }

    // Intermediate Part 1 (11th) subjects
    private fun getInterPart1Subjects(): List<Subject> {
        // Twenty-four entries come in four blocks marked by the inline comments. Every entry in a
        // block shares one fifth-argument value: 4 for the seven FSc entries, 6 for the three ICS
        // entries, 8 for the four ICOM entries and 10 for the ten FA entries. Some entries use a
        // seven-argument form, which supplies a second id and slug but no trailing group value.
        // The slug order differs between these entries: Economics (182) and Principles of
        // Accounting (186) put the "urdu-medium" slug first. Principles of Economics, Principles
        // of Commerce, Physical Education, Education and Fine Arts put the "english-medium" slug
        // second. Several entries pass an empty string as the image argument.
        return listOf(
            // FSc Part 1 Subjects
            Subject(197, "English", "https://media.learnhub.example/images/brainup-app/english-11th.jpg", "english-fsc-part-1-11th-class-mcqs.aspx", 4),
            Subject(10, "Urdu", "https://media.learnhub.example/images/brainup-app/urdu-11th.jpg", "urdu-fsc-part-1-11th-class-mcqs.aspx", 4),
            Subject(9, "Islamiat", "https://media.learnhub.example/images/brainup-app/islamiat-11th.jpg", "islamiat-fsc-part-1-11th-class-mcqs.aspx", 4),
            Subject(8, "Mathematics", "https://media.learnhub.example/images/brainup-app/math-11th.jpg", "mathematics-fsc-part-1-11th-class-mcqs.aspx", 4),
            Subject(4, "Physics", "https://media.learnhub.example/images/brainup-app/physics-11th.jpg", "physics-fsc-part-1-11th-class-mcqs.aspx", 4),
            Subject(6, "Chemistry", "https://media.learnhub.example/images/brainup-app/chemsitry-11th.jpg", "chemistry-fsc-part-1-11th-class-mcqs.aspx", 4),
            Subject(5, "Biology", "https://media.learnhub.example/images/brainup-app/biology-11th.jpg", "biology-fsc-part-1-11th-class-mcqs.aspx", 4),

            // ICS Part 1 Subjects
            Subject(21, "Computer Science", "https://media.learnhub.example/images/brainup-app/computer-science-11th.jpg", "computer-science-ics-part-1-11th-class-mcqs.aspx", 6),
            Subject(182, "Economics", "https://media.learnhub.example/images/brainup-app/economics-11th.jpg","economics-urdu-medium-ics-part-1-11th-class-mcqs.aspx", 6,19,"economics-ics-part-1-11th-class-mcqs.aspx"),
            Subject(20, "Statistics", "https://media.learnhub.example/images/brainup-app/stat-11th.jpg", "statistics-ics-part-1-11th-class-mcqs.aspx", 6),

            // ICOM Part 1 Subjects
            Subject(25, "Business Mathematics", "https://media.learnhub.example/images/brainup-app/business-math-11th.jpg", "business-mathematics-icom-part-1-11th-class-mcqs.aspx", 8),
            Subject(24, "Principles of Economics", "https://media.learnhub.example/images/brainup-app/princniple-of-economics-11th.jpg", "principles-of-economics-icom-part-1-11th-class-mcqs.aspx", 8,187,"principles-of-economics-english-medium-icom-part-1-11th-class-mcqs.aspx"),
            Subject(26, "Principles of Commerce", "", "principles-of-commerce-icom-part-1-11th-class-mcqs.aspx", 8,188,"principles-of-commerce-english-medium-icom-part-1-11th-class-mcqs.aspx"),
            Subject(186, "Principles of Accounting", "https://media.learnhub.example/images/brainup-app/accounting-11th.jpg", "principles-of-accounting-urdu-medium-icom-part-1-11th-class-mcqs.aspx", 8,23,"principles-of-accounting-icom-part-1-11th-class-mcqs.aspx"),

            // FA Part 1 Subjects
            Subject(32, "Physical Education", "", "physical-education-fa-part-1-11th-class-mcqs.aspx", 10,184,"physical-education-english-medium-fa-part-1-11th-class-mcqs.aspx"),
            Subject(33, "Islamiate Elective", "", "islamiate-elective-fa-part-1-11th-class-mcqs.aspx", 10),
            Subject(34, "Persian", "https://media.learnhub.example/images/brainup-app/persion-11th.jpg", "persian-fa-part-1-11th-class-mcqs.aspx", 10),
            Subject(35, "Education", "https://media.learnhub.example/images/brainup-app/education-urdu-medium-11th.jpg", "education-fa-part-1-11th-class-mcqs.aspx", 10,183,"education-english-medium-fa-part-1-11th-class-mcqs.aspx"),
            Subject(36, "Pakistan History", "", "pakistan-history-fa-part-1-11th-class-mcqs.aspx", 10),
            Subject(37, "Psychology", "", "psychology-fa-part-1-11th-class-mcqs.aspx", 10),
            Subject(38, "Sociology", "", "sociology-fa-part-1-11th-class-mcqs.aspx", 10),
            Subject(39, "Punjabi", "https://media.learnhub.example/images/brainup-app/punjabi-11th.jpg", "punjabi-fa-part-1-11th-class-mcqs.aspx", 10),
            Subject(40, "Civics", "", "civics-fa-part-1-11th-class-mcqs.aspx", 10),
            Subject(43, "Fine Arts", "", "fine-arts-fa-part-1-11th-class-mcqs.aspx", 10,185,"fine-arts-english-medium-fa-part-1-11th-class-mcqs.aspx")
        )
    }

    // Intermediate Part 2 (12th) subjects
    private fun getInterPart2Subjects(): List<Subject> {
        // Twenty-five entries follow the same block pattern as part 1, with group values 5 (FSc,
        // seven entries), 7 (ICS, three), 9 (ICOM, four) and 12 (FA, eleven). Geography, id 261,
        // appears only here. The seven-argument entries again mix slug order: Economics (196),
        // Principles of Banking (193) and Principles of Accounting (194) lead with the
        // "urdu-medium" slug. Commercial Geography, Physical Education, Education and Fine Arts
        // carry the "english-medium" slug second.
        return listOf(
            // FSc Part 2 Subjects
            Subject(14, "English", "https://media.learnhub.example/images/brainup-app/english-12th.jpg", "english-fsc-part-2-12th-class-mcqs.aspx", 5),
            Subject(12, "Urdu", "https://media.learnhub.example/images/brainup-app/urdu-12th.jpg", "urdu-fsc-part-2-12th-class-mcqs.aspx", 5),
            Subject(13, "Pakistan Studies", "https://media.learnhub.example/images/brainup-app/pak-study-12th.jpg", "pakistan-studies-fsc-part-2-12th-class-mcqs.aspx", 5),
            Subject(17, "Mathematics", "https://media.learnhub.example/images/brainup-app/matheamtics-books.jpg", "mathematics-fsc-part-2-12th-class-mcqs.aspx", 5),
            Subject(15, "Physics", "https://media.learnhub.example/images/brainup-app/physics-12th.jpg", "physics-fsc-part-2-12th-class-mcqs.aspx", 5),
            Subject(18, "Chemistry", "https://media.learnhub.example/images/brainup-app/chemistry-12th.jpg", "chemistry-fsc-part-2-12th-class-mcqs.aspx", 5),
            Subject(16, "Biology", "https://media.learnhub.example/images/brainup-app/Biology-12th.jpg", "biology-fsc-part-2-12th-class-mcqs.aspx", 5),

            // ICS Part 2 Subjects
            Subject(22, "Computer Science", "https://media.learnhub.example/images/brainup-app/computer-science-12th.jpg", "computer-science-ics-part-2-12th-class-mcqs.aspx", 7),
            Subject(196, "Economics", "https://media.learnhub.example/images/brainup-app/economics-urdu-medium-12th.jpg", "economics-urdu-medium-ics-part-2-12th-class-mcqs.aspx", 7,42,"economics-ics-part-2-12th-class-mcqs.aspx"),
            Subject(30, "Statistics", "https://media.learnhub.example/images/brainup-app/stats-12th.jpg", "statistics-ics-part-2-12th-class-mcqs.aspx", 7),

            // ICOM Part 2 Subjects
            Subject(31, "Business Statistics", "https://media.learnhub.example/images/brainup-app/business-stat-12th.jpg", "business-statistics-icom-part-2-12th-class-mcqs.aspx", 9),
            Subject(193, "Principles of Banking", "", "principles-of-banking-urdu-medium-icom-part-2-12th-class-mcqs.aspx", 9,27,"principles-of-banking-icom-part-2-12th-class-mcqs.aspx"),
            Subject(29, "Commercial Geography", "https://media.learnhub.example/images/brainup-app/commercial-geography-12th.jpg", "commercial-geography-icom-part-2-12th-class-mcqs.aspx", 9,195,"commercial-geography-english-medium-icom-part-2-12th-class-mcqs.aspx"),
            Subject(194, "Principles of Accounting", "https://media.learnhub.example/images/brainup-app/principle-of-accounting-12th.jpg", "principles-of-accounting-urdu-medium-icom-part-2-12th-class-mcqs.aspx", 9,28,"principles-of-accounting-icom-part-2-12th-class-mcqs.aspx"),

            // FA Part 2 Subjects
            Subject(49, "Physical Education", "https://media.learnhub.example/images/brainup-app/physical-education-urdu-medium-12th.jpg", "physical-education-fa-part-2-12th-class-mcqs.aspx", 12,189,"physical-education-english-medium-fa-part-2-12th-class-mcqs.aspx"),
            Subject(47, "Islamiate Elective", "", "islamiat-elective-fa-part-2-12th-class-mcqs.aspx", 12),
            Subject(61, "Persian", "https://media.learnhub.example/images/brainup-app/persion-12th.jpg", "persian-fa-part-2-12th-class-mcqs.aspx", 12),
            Subject(53, "Education", "", "education-fa-part-2-12th-class-mcqs.aspx", 12,191,"education-english-medium-fa-part-2-12th-class-mcqs.aspx"),
            Subject(54, "Islamic History", "", "islamic-history-fa-part-2-12th-class-mcqs.aspx", 12),
            Subject(48, "Psychology", "", "psychology-fa-part-2-12th-class-mcqs.aspx", 12),
            Subject(50, "Sociology", "", "sociology-fa-part-2-12th-class-mcqs.aspx", 12),
            Subject(45, "Punjabi", "https://media.learnhub.example/images/brainup-app/punjabi-12th.jpg", "punjabi-fa-part-2-12th-class-mcqs.aspx", 12),
            Subject(51, "Civics", "https://media.learnhub.example/images/brainup-app/civics-12th.jpg", "civics-fa-part-2-12th-class-mcqs.aspx", 12),
            Subject(44, "Fine Arts", "", "fine-arts-fa-part-2-12th-class-mcqs.aspx", 12,190,"fine-arts-english-medium-fa-part-2-12th-class-mcqs.aspx"),
            Subject(261, "Geography", "", "geography-fa-part-2-12th-class-mcqs.aspx", 12)
        )
    }

    // General Knowledge subjects
    private fun getGkSubjects(): List<Subject> {
        // Nine entries, all with group value 25. Unlike the class lists, these slugs have no
        // ".aspx" suffix and end in "-gk". Five entries share one generic image URL, while the
        // others point to subject-specific images. Ids run from 123 to 133 but skip 124 and 131,
        // which appear in the tenth-class list.
        return listOf(
            Subject(123, "World Knowledge", "https://media.learnhub.example/images/ots-img.png", "world-knowledge-gk", 25),
            Subject(125, "Sports", "https://media.learnhub.example/images/ots-img.png", "sports-gk", 25),
            Subject(126, "Terminology", "https://media.learnhub.example/images/ots-img.png", "terminology-gk", 25),
            Subject(127, "Religion", "https://media.learnhub.example/images/ots-img.png", "religion-gk", 25),
            Subject(128, "Everyday science", "https://media.learnhub.example/images/brainup-app/gk-everyday-sciecne.jpg", "everyday-science-gk", 25),
            Subject(129, "Pakistan Studies", "https://media.learnhub.example/images/brainup-app/gk-oak-study.jpg", "pakistan-studies-gk", 25),
            Subject(130, "Current Affairs", "https://media.learnhub.example/images/brainup-app/gk-current-affairs.jpg", "current-affairs-gk", 25),
            Subject(132, "World Organizations", "https://media.learnhub.example/images/ots-img.png", "world-organizations-gk", 25),
            Subject(133, "Literature", "https://media.learnhub.example/images/ots-img.png", "literature-gk", 25)
        )
    }

    // IQ subjects
    private fun getIqSubjects(): List<Subject> {
        // Returns a one-element list with group value 23 rather than a bare Subject. This keeps
        // the return type the same as the other builders, so callers can treat every category
        // alike.
        return listOf(
            Subject(122, "IQ", "https://media.learnhub.example/images/brainup-app/iq-book.jpg", "iq-iq", 23)
        )
    }

    // CSS subjects
    private fun getCssSubjects(): List<Subject> {
        // Four entries with group value 18 and short slugs ending in "-css". The ids 74 to 77 form
        // a consecutive run, and the entries follow that order.
        return listOf(
            Subject(74, "English", "https://media.learnhub.example/images/brainup-app/css-English.jpg", "english-css",18),
            Subject(75, "General Abilities", "https://media.learnhub.example/images/brainup-app/css-general-abilities.jpg", "general-abilities-css",18),
            Subject(76, "General Knowledge", "https://media.learnhub.example/images/brainup-app/css-general-knowledge.jpg", "general-knowledge-css",18),
            Subject(77, "Islamiat", "https://media.learnhub.example/images/brainup-app/css-islamiat.jpg", "islamiat-css",18)
        )
    }

    // MCAT subjects
    private fun getMcatSubjects(): List<Subject> {
        // Four entries with group value 14, ids 55 to 58 in order, and slugs ending in "-mcat".
        // The subject order (Physics, Biology, Chemistry, English) differs from the FSc lists, so
        // nothing should assume subjects line up by position across categories.
        return listOf(
            Subject(55, "Physics", "https://media.learnhub.example/images/brainup-app/mcat-physics.jpg", "physics-mcat",14),
            Subject(56, "Biology", "https://media.learnhub.example/images/brainup-app/mcat-biology.jpg", "biology-mcat",14),
            Subject(57, "Chemistry", "https://media.learnhub.example/images/brainup-app/mcat-chemistry.jpg", "chemistry-mcat",14),
            Subject(58, "English", "https://media.learnhub.example/images/brainup-app/mcat-english.jpg", "english-mcat",14)
        )
    }

    // VU subjects
    private fun getVuSubjects(): List<Subject> {
        // Twenty-one entries with consecutive ids 266 to 286 and group value 54. Every entry uses
        // the same generic image URL. Each slug ends with a trailing hyphen rather than a category
        // suffix. The slug spelling does not always follow the display name: "ISL-201" maps to
        // "isl201-" and "MTH101" to "mth-101-". Any code that derives one from the other must use
        // the stored slug.
        return listOf(
            Subject(266, "CS-101", "https://media.learnhub.example/images/ots-img.png", "cs-101-",54),
            Subject(267, "CS-301", "https://media.learnhub.example/images/ots-img.png", "cs-301-",54),
            Subject(268, "CS-401", "https://media.learnhub.example/images/ots-img.png", "cs-401-",54),
            Subject(269, "CS-504", "https://media.learnhub.example/images/ots-img.png", "cs-504-",54),
            Subject(270, "PAK-301", "https://media.learnhub.example/images/ots-img.png", "pak-301-",54),
            Subject(271, "CS-501", "https://media.learnhub.example/images/ots-img.png", "cs-501-",54),
            Subject(272, "CS-403", "https://media.learnhub.example/images/ots-img.png", "cs-403-",54),
            Subject(273, "CS-601", "https://media.learnhub.example/images/ots-img.png", "cs-601-",54),
            Subject(274, "CS-610", "https://media.learnhub.example/images/ots-img.png", "cs-610-",54),
            Subject(275, "CS-304", "https://media.learnhub.example/images/ots-img.png", "cs-304-",54),
            Subject(276, "ISL-201", "https://media.learnhub.example/images/ots-img.png", "isl201-",54),
            Subject(277, "MGT-101", "https://media.learnhub.example/images/ots-img.png", "mgt-101-",54),
            Subject(278, "MTH101", "https://media.learnhub.example/images/ots-img.png", "mth-101-",54),
            Subject(279, "CS-201", "https://media.learnhub.example/images/ots-img.png", "cs-201-",54),
            Subject(280, "CS-302", "https://media.learnhub.example/images/ots-img.png", "cs-302-",54),
            Subject(281, "CS-402", "https://media.learnhub.example/images/ots-img.png", "cs-402-",54),
            Subject(282, "CS-410", "https://media.learnhub.example/images/ots-img.png", "cs-410-",54),
            Subject(283, "CS-609", "https://media.learnhub.example/images/ots-img.png", "cs-609-",54),
            Subject(284, "CS-614", "https://media.learnhub.example/images/ots-img.png", "cs-614-",54),
            Subject(285, "Eng-201", "https://media.learnhub.example/images/ots-img.png", "eng-201-",54),
            Subject(286, "Eng-101", "https://media.learnhub.example/images/ots-img.png", "eng-101-",54)
        )
    }
}
