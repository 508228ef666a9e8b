package com.atlassian.android.jira.core.features.roadmap.data.remote.mobile

/**
 * A roadmap item metadata tree is structured this way:
 *
 * An example of an hierarchy:
 *  1. One root epic A [A]
 *      1. Child1 [A.child1]
 *      2. Child2 [A.child2]
 *          1. Child3 [A.child2.child3]
 *      3. Child4 [A.child4]
 *  2. Another root epic B [B]
 *      1. Another Child1 [B.child1]
 *
 * The above hierarchy is sent as a half hierarchical tree. The JIRA backend sends only the parentIds like this:
 *
 * > This is an example modelled after the Json response the mobile API would send
 * > * [
 * >  * RoadmapItem(id=A.child1, parentId=A)       -> statusCategory.key = 1
 * >  * RoadmapItem(id=A.child2, parentId=A)       -> statusCategory.key = 1
 * >  * RoadmapItem(id=A.child2.child3, parentId=A.child2) -> statusCategory.key = 3
 * >  * RoadmapItem(id=A.child4, parentId=A)      -> statusCategory.key = 2
 * >
 * >  * RoadmapItem(id=B.child1, parentId=B) -> statusCategory.key = 1
 * >  * RoadmapItem(id=unrelated, parentId=null) -> statusCategory.key = 1 // should be ignored
 * > ]
 * This grouping takes all items in the Json response and transforms them in a usable data structure as follows:
 * *{
 * >  * A -> { "1" -> 2, "2" -> 1 },
 * >  * A.child2 -> { "3" -> 1 },
 * >  * B -> { "1" -> 1 }
 * *}
 * *For each parentId (A, A.child2 and B) in the response list of graphql roadmap items, all items with such parentId are extracted
 * and then counted per status category
 */
internal typealias StatusCategoryKey = String
/**
 * Counts cover direct children only. In the example above, A maps to {"1" -> 2, "2" -> 1} because
 * child3 is counted under A.child2, not A. The unrelated item with a null parentId is not counted
 * anywhere.
 */
internal typealias RoadmapItemCountPerCategory = Int
