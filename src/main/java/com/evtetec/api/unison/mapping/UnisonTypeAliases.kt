/*
 * Gives the raw Unison types short names within the mapping package. In a file that explicitly
 * imports a model type of the same name, such as Issue, CoverDate or Transition in the issue
 * mapping, the import takes precedence over these aliases. That is why those files write the raw
 * types with their full package names. Elsewhere in the package, a bare name like Video or Crop
 * resolves to the raw type.
 */
package com.evtetec.api.unison.mapping

typealias Actions = com.evtetec.api.unison.raw.Actions
typealias Audio = com.evtetec.api.unison.raw.Audio
typealias Content = com.evtetec.api.unison.raw.Content
typealias ContentAuthorization = com.evtetec.api.unison.raw.ContentAuthorization
typealias Crop = com.evtetec.api.unison.raw.Crop
typealias Cover = com.evtetec.api.unison.raw.issue.Cover
typealias CoverDate = com.evtetec.api.unison.raw.issue.CoverDate
typealias Digital = com.evtetec.api.unison.raw.issue.Digital
typealias Image = com.evtetec.api.unison.raw.Image
typealias Issue = com.evtetec.api.unison.raw.issue.Issue
typealias IssueArticle = com.evtetec.api.unison.raw.issue.IssueArticle
typealias Metadata = com.evtetec.api.unison.raw.Metadata
typealias Page = com.evtetec.api.unison.raw.issue.Page
typealias Panel = com.evtetec.api.unison.raw.issue.Panel
typealias PanelAction = com.evtetec.api.unison.raw.issue.PanelAction
typealias Photo = com.evtetec.api.unison.raw.Photo
typealias PrintIssue = com.evtetec.api.unison.raw.issue.PrintIssue
typealias Rectangle = com.evtetec.api.unison.raw.issue.Rectangle
typealias Size = com.evtetec.api.unison.raw.issue.Size
typealias Tap = com.evtetec.api.unison.raw.Tap
typealias Thumbnail = com.evtetec.api.unison.raw.Thumbnail
typealias TopLeft = com.evtetec.api.unison.raw.issue.TopLeft
typealias Transition = com.evtetec.api.unison.raw.issue.Transition
typealias Video = com.evtetec.api.unison.raw.Video
